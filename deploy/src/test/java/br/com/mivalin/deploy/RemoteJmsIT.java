package br.com.mivalin.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.mivalin.jms.dec.MensagemDECTrafegadaJMS;
import br.com.mivalin.jms.entity.RecebimentoFilaEntity;
import br.com.mivalin.jms.exemplo.ExemploMontagemMensagemParaDEC;
import br.com.mivalin.jms.fila.ReceiveQueueRemoteJms;
import br.com.mivalin.jms.fila.SendQueueRemoteJms;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaBuilder;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaJMS;
import br.com.mivalin.jms.type.SistemaType;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Properties;

import javax.annotation.Resource;
import javax.enterprise.context.Dependent;
import javax.inject.Inject;
import javax.jms.ConnectionFactory;
import javax.jms.JMSContext;
import javax.jms.Message;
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

/** The test server is its own remote server, reached through the settings that the build hands on. */
@RunWith(Arquillian.class)
public class RemoteJmsIT {

    private static final String CONFIGURACAO = "jms-remoto.properties";

    @Deployment
    public static WebArchive war() throws IOException {
        Properties configuracao = new Properties();
        for (String nome : new String[] { "servidor", "porta", "usuario", "senha" }) {
            configuracao.setProperty(nome, System.getProperty("jms.remoto." + nome));
        }
        StringWriter texto = new StringWriter();
        configuracao.store(texto, null);
        return ShrinkWrap.createFromZipFile(WebArchive.class, new File("target/backend.war")).addClasses(RemoteJmsIT.class)
                .addAsResource(new StringAsset(texto.toString()), CONFIGURACAO);
    }

    static String configuracao(String nome) {
        Properties configuracao = new Properties();
        try {
            configuracao.load(RemoteJmsIT.class.getResourceAsStream("/" + CONFIGURACAO));
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return configuracao.getProperty(nome);
    }

    @Dependent
    public static class Envio extends SendQueueRemoteJms {
        public String server() { return configuracao("servidor"); }
        public Integer port() { return Integer.valueOf(configuracao("porta")); }
        public String jndi() { return "jms/queue/COMUNICADOR"; }
        public String login() { return configuracao("usuario"); }
        public String password() { return configuracao("senha"); }
    }

    @Dependent
    public static class Recebimento extends ReceiveQueueRemoteJms {
        public String server() { return configuracao("servidor"); }
        public Integer port() { return Integer.valueOf(configuracao("porta")); }
        public String jndi() { return "jms/queue/COMUNICADOR"; }
        public String login() { return configuracao("usuario"); }
        public String password() { return configuracao("senha"); }
        public Integer timeWaiting() { return 10000; }
    }

    @Inject
    Envio envio;
    @Inject
    Recebimento recebimento;
    @PersistenceContext
    EntityManager entityManager;
    @Resource(lookup = "java:/ConnectionFactory")
    ConnectionFactory fabrica;
    @Resource(lookup = "java:jboss/exported/jms/queue/COMUNICADOR")
    Queue comunicador;

    private Message recebeLocal() {
        try (JMSContext contexto = fabrica.createContext()) {
            Message mensagem = contexto.createConsumer(comunicador).receive(10000);
            assertNotNull(mensagem);
            return mensagem;
        }
    }

    private long envios() {
        return entityManager.createQuery("select count(e) from EnvioFilaEntity e where e.nomeFila = :fila", Long.class)
                .setParameter("fila", "jms/queue/COMUNICADOR").getSingleResult();
    }

    @Test
    public void sendMandaComSistemaFiltrosEExpiracaoERegistra() throws Exception {
        long antes = envios();
        envio.addFilter("filtroTexto", "A");
        envio.addFilter("filtroNumero", 2);
        envio.addFilter("removido", "x");
        envio.removeFilter("removido");
        envio.send(new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC());
        envio.clearFilter();

        Message recebida = recebeLocal();
        assertEquals("COMUNICADOR", recebida.getStringProperty("sistema"));
        assertEquals("A", recebida.getStringProperty("filtroTexto"));
        assertEquals(2, recebida.getIntProperty("filtroNumero"));
        assertFalse(recebida.propertyExists("removido"));
        long seisDias = 6L * 24 * 3600 * 1000;
        assertTrue(recebida.getJMSExpiration() > System.currentTimeMillis() + seisDias);
        assertEquals(antes + 1, envios());
    }

    @Test
    public void receiveComFiltroPegaASuaEDeixaAOutraNaFila() throws Exception {
        envio.send(new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC());
        MensagemComunicadorTrafegadaJMS paraDEC = new MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS>(
                new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC()).adicionaSistemaDestino(SistemaType.DEC).criaObjeto();
        envio.send(paraDEC);

        recebimento.configureFilter("sistema = 'DEC'");
        MensagemComunicadorTrafegadaJMS recebida = recebimento.receive();
        assertEquals(SistemaType.DEC, recebida.getSistemaDestino());
        assertEquals(1, entityManager.createQuery("select r from RecebimentoFilaEntity r", RecebimentoFilaEntity.class).getResultList().size());
        assertEquals("COMUNICADOR", recebeLocal().getStringProperty("sistema"));
    }

}
