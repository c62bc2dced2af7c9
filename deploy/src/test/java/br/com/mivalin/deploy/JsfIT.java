/*
 * Integration tests that deploy the built backend WAR with a faces servlet and a single page whose
 * expression calls PaginaTeste.executa with the request parameter caso and wraps the returned text
 * in square brackets. Each test fetches that page over HTTP, cuts out the bracketed text and
 * compares it with an expected string. PaginaTeste drives the code under test in three ways. It
 * sends queue messages through IEnvioManager and reads the stored municipio back from
 * EnvioFilaEntity. It reads report parameters through RelatorioTeste. It inserts and then updates
 * an EntidadeTeste through Repositorio while capturing warnings logged under LogUtils.
 */
package br.com.mivalin.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.arch.crud.util.UserUtils;
import br.com.arch.util.LogUtils;
import br.com.mivalin.crud.relatorio.RelatorioMunicipio;
import br.com.mivalin.crud.util.MunicipioUtils;
import br.com.mivalin.jms.dec.MensagemDECTrafegadaJMS;
import br.com.mivalin.jms.exemplo.ExemploMontagemMensagemParaDEC;
import br.com.mivalin.jms.manager.IEnvioManager;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaBuilder;
import br.com.mivalin.jms.padrao.MensagemComunicadorTrafegadaJMS;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.RequestScoped;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.transaction.Transactional;

import org.jboss.arquillian.container.test.api.Deployment;
import org.jboss.arquillian.junit.Arquillian;
import org.jboss.arquillian.test.api.ArquillianResource;
import org.jboss.shrinkwrap.api.ShrinkWrap;
import org.jboss.shrinkwrap.api.asset.StringAsset;
import org.jboss.shrinkwrap.api.spec.WebArchive;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Each job runs inside a JSF request for a test page, whose bean prints what the job did. */
@RunWith(Arquillian.class)
public class JsfIT {

    @Deployment
    public static WebArchive war() {
        // The WAR at target/backend.war is reused and extended; the replacement web.xml maps only
        // *.xhtml to the faces servlet, and the brackets in the page let pagina find the result
        // amid the surrounding markup.
        return ShrinkWrap.createFromZipFile(WebArchive.class, new File("target/backend.war")).addClasses(JsfIT.class, EntidadeTeste.class)
                .setWebXML(new StringAsset("<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"4.0\"><servlet><servlet-name>faces</servlet-name>"
                        + "<servlet-class>javax.faces.webapp.FacesServlet</servlet-class></servlet><servlet-mapping><servlet-name>faces</servlet-name>"
                        + "<url-pattern>*.xhtml</url-pattern></servlet-mapping></web-app>"))
                .addAsWebResource(new StringAsset("<html xmlns=\"http://www.w3.org/1999/xhtml\"><body>[#{paginaTeste.executa(param.caso)}]</body></html>"),
                        "teste.xhtml");
    }

    /**
     * Request-scoped named subclass that exposes the protected parameter map, so executa can read
     * the logo, municipio and prefeitura entries the tests expect.
     */
    @Named
    @RequestScoped
    public static class RelatorioTeste extends RelatorioMunicipio {
        private static final long serialVersionUID = 1L;

        public Map<String, Object> parametros() {
            return getParametros();
        }
    }

    /**
     * Each grava call gets its own transaction, because the calling bean is not transactional, so
     * in executa the update runs after the insert has been committed.
     */
    @Dependent
    @Transactional
    public static class Repositorio {
        @PersistenceContext
        EntityManager entityManager;

        public EntidadeTeste grava(EntidadeTeste entidade) {
            // A null id means a new entity. Persist keeps this same instance managed, while merge
            // returns a managed copy, which is why callers must use the returned value.
            if (entidade.getId() == null) {
                entityManager.persist(entidade);
                return entidade;
            }
            return entityManager.merge(entidade);
        }
    }

    @Named
    @RequestScoped
    public static class PaginaTeste {
        @Inject
        IEnvioManager envioManager;
        @Inject
        Repositorio repositorio;
        @Inject
        RelatorioTeste relatorio;
        @PersistenceContext
        EntityManager entityManager;

        /**
         * The municipio and relatorio cases return early. Every other value, including usuario and
         * semUsuario, falls through to the insert-then-update check. That check yields the
         * inserting user id, the updating user id, whether the change time moved forward, and the
         * captured log lines, joined by slashes.
         */
        public String executa(String caso) throws Exception {
            if ("municipio".equals(caso)) {
                // The application holds 22 and the session nothing yet, so the first send takes
                // 22. After 11 is set in the session, the second send must prefer it, which gives
                // 22/11. The third message is sent as the example builds it, with its municipio
                // left in place.
                MunicipioUtils.gravaMunicipioIdContextoAplicacao(22L);
                envioManager.gravaEnvio("aplicacao", semMunicipio());
                MunicipioUtils.gravaMunicipioIdSessao(11L);
                envioManager.gravaEnvio("sessao", semMunicipio());
                envioManager.gravaEnvio("propria", new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC());
                return municipio("aplicacao") + "/" + municipio("sessao") + "/" + municipio("propria");
            }
            if ("relatorio".equals(caso)) {
                BufferedImage logo = (BufferedImage) relatorio.parametros().get("logo");
                return logo.getWidth() + "x" + logo.getHeight() + "/" + relatorio.parametros().get("municipio") + "/" + relatorio.parametros().get("prefeitura");
            }
            if ("usuario".equals(caso)) {
                EntidadeTeste usuario = new EntidadeTeste();
                usuario.setId(42L);
                // User 42 is in the session for the insert and is replaced by 43 before the
                // update, so the expected result starts with 42/43.
                FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put(UserUtils.USUARIO_LOGADO, usuario);
            }
            List<String> avisos = new ArrayList<>();
            // Collects every record published to the LogUtils logger during this call, so a
            // missing-user warning shows up in the result. The handler is removed in finally so it
            // stops gathering records after this request.
            Handler guarda = new Handler() {
                public void publish(LogRecord registro) {
                    avisos.add(registro.getLevel() + " " + registro.getMessage());
                }
                public void flush() {
                }
                public void close() {
                }
            };
            Logger logger = Logger.getLogger(LogUtils.class.getName());
            logger.addHandler(guarda);
            try {
                EntidadeTeste entidade = repositorio.grava(new EntidadeTeste());
                Date inserida = entidade.getDataHoraAlteracao();
                Long inseriu = entidade.getUsuarioAlteracaoId();
                // The pause lets the update time be strictly later than the insert time, which the
                // after check requires.
                Thread.sleep(20);
                if ("usuario".equals(caso)) {
                    EntidadeTeste outro = new EntidadeTeste();
                    outro.setId(43L);
                    FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put(UserUtils.USUARIO_LOGADO, outro);
                }
                entidade.setNome("alterada");
                entidade = repositorio.grava(entidade);
                // inserida is tested for null so that a missing insert time yields false instead
                // of a NullPointerException.
                return inseriu + "/" + entidade.getUsuarioAlteracaoId() + "/" + (inserida != null && entidade.getDataHoraAlteracao().after(inserida)) + "/" + avisos;
            } finally {
                logger.removeHandler(guarda);
            }
        }

        /**
         * Builds the example message with its municipio id cleared, so the manager has to fill it
         * in from the session or the application.
         */
        private MensagemComunicadorTrafegadaJMS semMunicipio() {
            return new MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS>(new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC())
                    .adicionaMunicipioId(null).montaObjeto();
        }

        /**
         * getSingleResult throws unless exactly one row has this queue name, so each name must be
         * sent once.
         */
        private Long municipio(String fila) {
            return entityManager.createQuery("select e.municipioId from EnvioFilaEntity e where e.nomeFila = :fila", Long.class)
                    .setParameter("fila", fila).getSingleResult();
        }
    }

    /**
     * Base URL of the deployed application, injected by Arquillian.
     */
    @ArquillianResource
    URL url;

    private String pagina(String caso) throws Exception {
        // The \A delimiter makes next return the whole response at once; the text between the
        // first [ and the last ] is what executa returned.
        try (Scanner leitor = new Scanner(new URL(url, "teste.xhtml?caso=" + caso).openStream(), "UTF-8")) {
            String texto = leitor.useDelimiter("\\A").next();
            return texto.substring(texto.indexOf('[') + 1, texto.lastIndexOf(']'));
        }
    }

    @Test
    public void municipioVemDaSessaoSenaoDaAplicacaoEOProprioFica() throws Exception {
        assertEquals("22/11/6291", pagina("municipio"));
    }

    @Test
    public void usuarioDaSessaoEDataSaoGravadosNaInclusaoEAlteracao() throws Exception {
        assertEquals("42/43/true/[]", pagina("usuario"));
    }

    @Test
    public void semUsuarioOAvisoSaiEOIdFicaVazio() throws Exception {
        String resultado = pagina("semUsuario");
        // Without a logged user both ids stay null while the time still advances, and the warning
        // is the first captured record; startsWith lets further records follow it.
        assertTrue(resultado, resultado.startsWith("null/null/true/[WARNING USUARIO NAO LOCALIZADO NO CONTEXTO DA APLICACAO"));
    }

    @Test
    public void relatorioTemBrasaoMunicipioEPrefeituraDoBundle() throws Exception {
        // The relatorio case reports the logo image size, 1x1, and the two texts taken from the
        // parameter map.
        assertEquals("1x1/Municipio de Exemplo/Prefeitura Municipal de Exemplo", pagina("relatorio"));
    }

}
