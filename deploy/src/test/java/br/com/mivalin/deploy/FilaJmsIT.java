/*
 * Integration tests that deploy the application to a server through Arquillian and drive its JMS
 * senders, receivers and send/receive records against real queues. Small Dependent subclasses bind
 * the abstract senders and receivers to queues or remote settings, and the test injects them
 * alongside the managers. Each test posts a message and reads it back, either with recebe or with
 * the class under test. It then checks message properties and the EnvioFilaEntity or
 * RecebimentoFilaEntity rows found by queue name. The server reaches itself as the remote server,
 * with host, port and credentials handed on by the build.
 */
package br.com.mivalin.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.mivalin.jms.dataciencia.MensagemDataCienciaTrafegadaJMS;
import br.com.mivalin.jms.dec.MensagemDECTrafegadaJMS;
import br.com.mivalin.jms.entity.EnvioFilaEntity;
import br.com.mivalin.jms.entity.RecebimentoFilaEntity;
import br.com.mivalin.jms.exemplo.ExemploMontagemMensagemDataCiencia;
import br.com.mivalin.jms.exemplo.ExemploMontagemMensagemParaDEC;
import br.com.mivalin.jms.fila.EnvioFilaDinamicoJms;
import br.com.mivalin.jms.fila.EnvioFilaJms;
import br.com.mivalin.jms.fila.ReceiveQueueRemoteJms;
import br.com.mivalin.jms.fila.RecebimentoFilaJms;
import br.com.mivalin.jms.fila.SendQueueRemoteJms;
import br.com.mivalin.jms.manager.IEnviaParaComunicadorJMSManager;
import br.com.mivalin.jms.manager.IEnviaRetornoDinamicoComunicadorJMSManager;
import br.com.mivalin.jms.manager.IEnviaRetornoDinamicoMensagemJMSManager;
import br.com.mivalin.jms.manager.IEnvioManager;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaBuilder;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaJMS;
import br.com.mivalin.jms.padrao.MensagemTrafegadaJMS;
import br.com.mivalin.jms.type.SistemaType;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import javax.jms.ConnectionFactory;
import javax.jms.JMSContext;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.jboss.arquillian.container.test.api.Deployment;
import org.jboss.arquillian.junit.Arquillian;
import org.jboss.shrinkwrap.api.ShrinkWrap;
import org.jboss.shrinkwrap.api.asset.StringAsset;
import org.jboss.shrinkwrap.api.spec.WebArchive;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Arquillian.class)
public class FilaJmsIT {

    private static final String CONFIGURACAO = "jms-remoto.properties";

    /** The test server is its own remote server, reached through the settings that the build hands on. */
    @Deployment
    public static WebArchive war() throws IOException {
        // Copies the jms.remoto.* system properties into a properties text. Properties rejects
        // null values, so the deployment fails unless all four are set.
        Properties configuracao = new Properties();
        for (String nome : new String[] { "servidor", "porta", "usuario", "senha" }) {
            configuracao.setProperty(nome, System.getProperty("jms.remoto." + nome));
        }
        StringWriter texto = new StringWriter();
        configuracao.store(texto, null);
        // Starts from the built application archive and adds this test, the MDB that the MDB test
        // waits on, the teste-jms.xml descriptor and the settings resource.
        return ShrinkWrap.createFromZipFile(WebArchive.class, new File("target/backend.war"))
                .addClasses(FilaJmsIT.class, RecebimentoMdbTeste.class).addAsWebInfResource("teste-jms.xml")
                .addAsResource(new StringAsset(texto.toString()), CONFIGURACAO);
    }

    /**
     * Runs on the server, where war() placed the resource, and reloads it on each call. A name
     * absent from it comes back null.
     */
    static String configuracao(String nome) {
        Properties configuracao = new Properties();
        try {
            configuracao.load(FilaJmsIT.class.getResourceAsStream("/" + CONFIGURACAO));
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return configuracao.getProperty(nome);
    }

    /**
     * Sender bound to the exported COMUNICADOR queue, with an expiry one hour after getExpiracao
     * is called.
     */
    @Dependent
    public static class EnvioComunicador extends EnvioFilaJms {
        @Resource(lookup = "java:jboss/exported/jms/queue/COMUNICADOR")
        private Queue fila;

        @Override
        public Queue getFila() {
            return fila;
        }

        @Override
        public LocalDateTime getExpiracao() {
            return LocalDateTime.now().plusHours(1);
        }
    }

    /**
     * Sender with no fixed queue: each test sets one with setFila before envia.
     */
    @Dependent
    public static class EnvioDinamico extends EnvioFilaDinamicoJms {
        @Override
        public LocalDateTime getExpiracao() {
            return LocalDateTime.now().plusHours(1);
        }
    }

    @Dependent
    public static class Recebimento extends RecebimentoFilaJms {
        @Resource(lookup = "java:/jms/queue/TESTE")
        private Queue fila;

        @Override
        public Queue getFila() {
            return fila;
        }
    }

    /**
     * Remote sender that looks the queue up by its name under java:jboss/exported, so it posts
     * into the same queue the test reads through comunicador.
     */
    @Dependent
    public static class EnvioRemoto extends SendQueueRemoteJms {
        public String server() { return configuracao("servidor"); }
        public Integer port() { return Integer.valueOf(configuracao("porta")); }
        public String jndi() { return "jms/queue/COMUNICADOR"; }
        public String login() { return configuracao("usuario"); }
        public String password() { return configuracao("senha"); }
    }

    @Dependent
    public static class RecebimentoRemoto extends ReceiveQueueRemoteJms {
        public String server() { return configuracao("servidor"); }
        public Integer port() { return Integer.valueOf(configuracao("porta")); }
        public String jndi() { return "jms/queue/COMUNICADOR"; }
        public String login() { return configuracao("usuario"); }
        public String password() { return configuracao("senha"); }
        /**
         * Bounds how long receive waits, so an empty queue yields null instead of blocking the
         * test.
         */
        public Integer timeWaiting() { return 2000; }
    }

    @Inject
    EnvioComunicador envioComunicador;
    @Inject
    EnvioDinamico envioDinamico;
    @Inject
    Recebimento recebimento;
    @Inject
    EnvioRemoto envioRemoto;
    @Inject
    RecebimentoRemoto recebimentoRemoto;
    @Inject
    IEnvioManager envioManager;
    @Inject
    IEnviaParaComunicadorJMSManager paraComunicador;
    @Inject
    IEnviaRetornoDinamicoComunicadorJMSManager dinamicoComunicador;
    @Inject
    IEnviaRetornoDinamicoMensagemJMSManager dinamicoMensagem;
    @PersistenceContext
    EntityManager entityManager;
    @Resource(lookup = "java:/ConnectionFactory")
    ConnectionFactory fabrica;
    @Resource(lookup = "java:jboss/exported/jms/queue/COMUNICADOR")
    Queue comunicador;
    @Resource(lookup = "java:/jms/queue/TESTE")
    Queue teste;
    @Resource(lookup = "java:/jms/queue/TESTE_MDB")
    Queue testeMdb;

    /**
     * Builds a new example message per call, since some tests change it before sending.
     */
    private static MensagemComunicadorTrafegadaJMS mensagemDEC() {
        return new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC();
    }

    /**
     * Reads the next message directly from a queue, waiting up to ten seconds. If none arrives, it
     * fails the test naming the queue; the context is closed on return.
     */
    private Message recebe(Queue fila) {
        try (JMSContext contexto = fabrica.createContext()) {
            Message mensagem = contexto.createConsumer(fila).receive(10000);
            assertNotNull("nada chegou em " + fila, mensagem);
            return mensagem;
        }
    }

    /**
     * Returns the records of an entity whose queue name matches a LIKE pattern, oldest first by
     * id; the JPQL uses the class's simple name as entity name. Local queues are matched with
     * wildcards around the queue name, while the remote sender's records match the bare JNDI name.
     */
    private <T> List<T> registros(Class<T> entidade, String nomeFila) {
        return entityManager.createQuery("select e from " + entidade.getSimpleName() + " e where e.nomeFila like :fila order by e.id", entidade)
                .setParameter("fila", nomeFila).getResultList();
    }

    @Test
    public void envioFilaJmsMandaComSistemaFiltroEExpiracaoERegistra() throws Exception {
        // The filter arrives as a string property on the sent message, next to the sistema
        // property.
        envioComunicador.adicionaFiltro("filtro", "F1");
        envioComunicador.envia(mensagemDEC());
        Message recebida = recebe(comunicador);
        assertEquals("COMUNICADOR", recebida.getStringProperty("sistema"));
        assertEquals("F1", recebida.getStringProperty("filtro"));
        long agora = System.currentTimeMillis();
        // The expiry lies within an hour of now. The message is sent at time t with expiry t +
        // 3600000, and agora is read after receipt, so agora ≥ t gives the upper bound.
        assertTrue(recebida.getJMSExpiration() > agora && recebida.getJMSExpiration() <= agora + 3600000);
        assertTrue(((ObjectMessage) recebida).getObject() instanceof MensagemComunicadorTrafegadaJMS);

        // Earlier tests may have left records for the same queue, so the newest, last by id, is
        // checked. The content column holds the message class name, and the municipality comes
        // from the example.
        List<EnvioFilaEntity> envios = registros(EnvioFilaEntity.class, "%COMUNICADOR%");
        EnvioFilaEntity envio = envios.get(envios.size() - 1);
        assertEquals(MensagemComunicadorTrafegadaJMS.class.getName(), envio.getConteudo());
        assertEquals(Long.valueOf(6291L), envio.getMunicipioId());
        assertEquals(SistemaType.COMUNICADOR, envio.getSistema());
    }

    @Test
    public void existeSequenciaSistemaSoParaOSistemaESequenciaGravados() {
        MensagemComunicadorTrafegadaJMS mensagem = mensagemDEC();
        mensagem.setSequencial(7007L);
        // The lookup must match both system and sequence, so changing either one finds nothing.
        envioManager.gravaEnvio("COMUNICADOR", mensagem);
        assertTrue(envioManager.existeSequenciaSistema(SistemaType.COMUNICADOR, 7007L));
        assertFalse(envioManager.existeSequenciaSistema(SistemaType.COMUNICADOR, 7008L));
        assertFalse(envioManager.existeSequenciaSistema(SistemaType.DEC, 7007L));
    }

    @Test
    public void envioDinamicoERecebimentoNumaTransacaoSeguinteSaoRegistrados() throws Exception {
        envioDinamico.setFila(teste);
        envioDinamico.envia(mensagemDEC());
        // Exactly one record is expected, so no other test may send to TESTE.
        assertEquals(1, registros(EnvioFilaEntity.class, "%.TESTE]").size());

        // recebe takes the message back from TESTE and writes a receive record carrying the
        // municipality from the message.
        MensagemComunicadorTrafegadaJMS recebida = recebimento.recebe();
        assertTrue(recebida.getDadosMensagem() instanceof MensagemDECTrafegadaJMS);
        List<RecebimentoFilaEntity> recebimentos = registros(RecebimentoFilaEntity.class, "%.TESTE]");
        assertEquals(1, recebimentos.size());
        assertEquals(Long.valueOf(6291L), recebimentos.get(0).getMunicipioId());
    }

    @Test
    public void mdbProcessaCadaMensagemERegistra() throws Exception {
        envioDinamico.setFila(testeMdb);
        envioDinamico.envia(mensagemDEC());
        // RecebimentoMdbTeste hands each processed message to PROCESSADAS; the poll waits up to 20
        // seconds for it.
        MensagemTrafegadaJMS processada = RecebimentoMdbTeste.PROCESSADAS.poll(20, TimeUnit.SECONDS);
        assertNotNull(processada);
        // The receive record can appear after the message is handed over. The query is therefore
        // retried every 100 ms for at most 100 tries, about 10 seconds, before the count is
        // checked.
        for (int i = 0; i < 100 && registros(RecebimentoFilaEntity.class, "%TESTE_MDB%").isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, registros(RecebimentoFilaEntity.class, "%TESTE_MDB%").size());
    }

    @Test
    public void enviaParaComunicadorPostaComSistemaDestino() throws Exception {
        // The communicator sender sets the destination system as a property and names COMUNICADOR
        // as its queue.
        paraComunicador.envia(mensagemDEC());
        assertEquals("COMUNICADOR", recebe(comunicador).getStringProperty("sistemaDestino"));
        assertEquals("COMUNICADOR", paraComunicador.retornaNomeFila());
    }

    @Test
    public void enviosDinamicosPostamNaFilaResolvidaComOsFiltros() throws Exception {
        // The dynamic sender puts the message on COMUNICADOR and copies the destination and origin
        // systems into properties; the example's origin is ADMSIMPLES.
        dinamicoComunicador.envia(mensagemDEC());
        Message dec = recebe(comunicador);
        assertEquals("COMUNICADOR", dec.getStringProperty("sistemaDestino"));
        assertEquals("ADMSIMPLES", dec.getStringProperty("sistemaRemetente"));
        assertEquals("COMUNICADOR", dinamicoComunicador.retornaNomeFila());

        // The generic dynamic sender also copies the user name and keeps the data-ciencia payload
        // inside the object message.
        dinamicoMensagem.envia(new ExemploMontagemMensagemDataCiencia().montaMensagemDataCiencia());
        Message ciencia = recebe(comunicador);
        assertEquals("COMUNICADOR", ciencia.getStringProperty("sistemaDestino"));
        assertEquals("ADMSIMPLES", ciencia.getStringProperty("sistemaRemetente"));
        assertEquals("EnviarDataCienciaNotificacao", ciencia.getStringProperty("nomeUsuarioMensageria"));
        assertTrue(((MensagemTrafegadaJMS) ((ObjectMessage) ciencia).getObject()).getDadosMensagem() instanceof MensagemDataCienciaTrafegadaJMS);
        assertEquals("COMUNICADOR", dinamicoMensagem.retornaNomeFila());

        // With the destination system cleared, envia must throw a RuntimeException.
        MensagemComunicadorTrafegadaJMS semDestino = new MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS>(mensagemDEC())
                .adicionaSistemaDestino(null).montaObjeto();
        try {
            dinamicoComunicador.envia(semDestino);
            fail();
        } catch (RuntimeException ex) {
            // the failed post is seen by the caller
        }
    }

    @Test
    public void sendMandaComSistemaFiltrosEExpiracaoERegistra() throws Exception {
        // Counted before sending, since the same queue name collects records across tests;
        // afterwards exactly one more is expected.
        int antes = registros(EnvioFilaEntity.class, "jms/queue/COMUNICADOR").size();
        envioRemoto.addFilter("filtroTexto", "A");
        envioRemoto.addFilter("filtroNumero", 2);
        envioRemoto.addFilter("removido", "x");
        // A filter removed before send never reaches the message, while string and integer filters
        // arrive as typed properties.
        envioRemoto.removeFilter("removido");
        envioRemoto.send(new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC());
        envioRemoto.clearFilter();

        Message recebida = recebe(comunicador);
        assertEquals("COMUNICADOR", recebida.getStringProperty("sistema"));
        assertEquals("A", recebida.getStringProperty("filtroTexto"));
        assertEquals(2, recebida.getIntProperty("filtroNumero"));
        assertFalse(recebida.propertyExists("removido"));
        // 6 × 24 × 3600 × 1000 = 518400000 ms, so the remote sender's expiry must lie more than
        // six days from now.
        long seisDias = 6L * 24 * 3600 * 1000;
        assertTrue(recebida.getJMSExpiration() > System.currentTimeMillis() + seisDias);
        assertEquals(antes + 1, registros(EnvioFilaEntity.class, "jms/queue/COMUNICADOR").size());
    }

    @Test
    public void receiveComFiltroPegaASuaEDeixaAOutraNaFila() throws Exception {
        // Two messages go to the same queue: the example for COMUNICADOR, and a copy whose
        // destination is changed to DEC.
        envioRemoto.send(new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC());
        MensagemComunicadorTrafegadaJMS paraDEC = new MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS>(
                new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC()).adicionaSistemaDestino(SistemaType.DEC).criaObjeto();
        envioRemoto.send(paraDEC);

        // The selector takes only the DEC copy, so a second receive gets null once the wait runs
        // out. The COMUNICADOR message is left for recebe, which also empties the queue for later
        // tests.
        recebimentoRemoto.configureFilter("sistema = 'DEC'");
        MensagemComunicadorTrafegadaJMS recebida = recebimentoRemoto.receive();
        assertEquals(SistemaType.DEC, recebida.getSistemaDestino());
        assertNull(recebimentoRemoto.receive());
        assertEquals(1, registros(RecebimentoFilaEntity.class, "%queue.COMUNICADOR]").size());
        assertEquals("COMUNICADOR", recebe(comunicador).getStringProperty("sistema"));
    }

}
