package br.com.mivalin.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import br.com.mivalin.jms.fila.RecebimentoFilaJms;
import br.com.mivalin.jms.manager.IEnviaParaComunicadorJMSManager;
import br.com.mivalin.jms.manager.IEnviaRetornoDinamicoComunicadorJMSManager;
import br.com.mivalin.jms.manager.IEnviaRetornoDinamicoMensagemJMSManager;
import br.com.mivalin.jms.manager.IEnvioManager;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaBuilder;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaJMS;
import br.com.mivalin.jms.padrao.MensagemTrafegadaJMS;
import br.com.mivalin.jms.type.SistemaType;

import java.io.File;
import java.time.LocalDateTime;
import java.util.List;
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
import org.jboss.shrinkwrap.api.spec.WebArchive;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Arquillian.class)
public class FilaJmsIT {

    @Deployment
    public static WebArchive war() {
        return ShrinkWrap.createFromZipFile(WebArchive.class, new File("target/backend.war"))
                .addClasses(FilaJmsIT.class, RecebimentoMdbTeste.class).addAsWebInfResource("teste-jms.xml");
    }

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

    @Inject
    EnvioComunicador envioComunicador;
    @Inject
    EnvioDinamico envioDinamico;
    @Inject
    Recebimento recebimento;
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

    private static MensagemComunicadorTrafegadaJMS mensagemDEC() {
        return new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC();
    }

    private Message recebe(Queue fila) {
        try (JMSContext contexto = fabrica.createContext()) {
            Message mensagem = contexto.createConsumer(fila).receive(10000);
            assertNotNull("nada chegou em " + fila, mensagem);
            return mensagem;
        }
    }

    private <T> List<T> registros(Class<T> entidade, String nomeFila) {
        return entityManager.createQuery("select e from " + entidade.getSimpleName() + " e where e.nomeFila like :fila order by e.id", entidade)
                .setParameter("fila", nomeFila).getResultList();
    }

    @Test
    public void envioFilaJmsMandaComSistemaFiltroEExpiracaoERegistra() throws Exception {
        envioComunicador.adicionaFiltro("filtro", "F1");
        envioComunicador.envia(mensagemDEC());
        Message recebida = recebe(comunicador);
        assertEquals("COMUNICADOR", recebida.getStringProperty("sistema"));
        assertEquals("F1", recebida.getStringProperty("filtro"));
        long agora = System.currentTimeMillis();
        assertTrue(recebida.getJMSExpiration() > agora && recebida.getJMSExpiration() <= agora + 3600000);
        assertTrue(((ObjectMessage) recebida).getObject() instanceof MensagemComunicadorTrafegadaJMS);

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
        envioManager.gravaEnvio("COMUNICADOR", mensagem);
        assertTrue(envioManager.existeSequenciaSistema(SistemaType.COMUNICADOR, 7007L));
        assertFalse(envioManager.existeSequenciaSistema(SistemaType.COMUNICADOR, 7008L));
        assertFalse(envioManager.existeSequenciaSistema(SistemaType.DEC, 7007L));
    }

    @Test
    public void envioDinamicoERecebimentoNumaTransacaoSeguinteSaoRegistrados() throws Exception {
        envioDinamico.setFila(teste);
        envioDinamico.envia(mensagemDEC());
        assertEquals(1, registros(EnvioFilaEntity.class, "%.TESTE]").size());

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
        MensagemTrafegadaJMS processada = RecebimentoMdbTeste.PROCESSADAS.poll(20, TimeUnit.SECONDS);
        assertNotNull(processada);
        for (int i = 0; i < 100 && registros(RecebimentoFilaEntity.class, processada.toString()).isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, registros(RecebimentoFilaEntity.class, processada.toString()).size());
    }

    @Test
    public void enviaParaComunicadorPostaComSistemaDestino() throws Exception {
        paraComunicador.envia(mensagemDEC());
        assertEquals("COMUNICADOR", recebe(comunicador).getStringProperty("sistemaDestino"));
        assertEquals("COMUNICADOR", paraComunicador.retornaNomeFila());
    }

    @Test
    public void enviosDinamicosPostamNaFilaResolvidaComOsFiltros() throws Exception {
        dinamicoComunicador.envia(mensagemDEC());
        Message dec = recebe(comunicador);
        assertEquals("COMUNICADOR", dec.getStringProperty("sistemaDestino"));
        assertEquals("ADMSIMPLES", dec.getStringProperty("sistemaRemetente"));
        assertEquals("COMUNICADOR", dinamicoComunicador.retornaNomeFila());

        dinamicoMensagem.envia(new ExemploMontagemMensagemDataCiencia().montaMensagemDataCiencia());
        Message ciencia = recebe(comunicador);
        assertEquals("COMUNICADOR", ciencia.getStringProperty("sistemaDestino"));
        assertEquals("ADMSIMPLES", ciencia.getStringProperty("sistemaRemetente"));
        assertEquals("EnviaPagamento", ciencia.getStringProperty("nomeUsuarioMensageria"));
        assertTrue(((MensagemTrafegadaJMS) ((ObjectMessage) ciencia).getObject()).getDadosMensagem() instanceof MensagemDataCienciaTrafegadaJMS);
        assertEquals("COMUNICADOR", dinamicoMensagem.retornaNomeFila());

        MensagemComunicadorTrafegadaJMS semDestino = new MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS>(mensagemDEC())
                .adicionaSistemaDestino(null).montaObjeto();
        try {
            dinamicoComunicador.envia(semDestino);
            fail();
        } catch (RuntimeException ex) {
            // the failed post is seen by the caller
        }
    }

}
