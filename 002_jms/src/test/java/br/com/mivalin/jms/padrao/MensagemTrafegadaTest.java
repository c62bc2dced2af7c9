/*
 * Tests the message envelopes and payload builders of the JMS module against the example messages.
 * The examples must pass validaPreenchimento with their own values. A builder made from a message
 * rebuilds equal values in new objects. Builders either list errors or throw them, and validation
 * of a built message throws UCJMS.G1 whether the envelope or the payload is wrong. Field-by-field
 * comparison goes through valores, which flattens a message into a sorted map.
 */
package br.com.mivalin.jms.padrao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.mivalin.jms.dataciencia.MensagemDataCienciaTrafegadaJMS;
import br.com.mivalin.jms.dec.MensagemArquivoTrafegadaJMS;
import br.com.mivalin.jms.dec.MensagemDECTrafegadaBuilder;
import br.com.mivalin.jms.dec.MensagemDECTrafegadaJMS;
import br.com.mivalin.jms.exemplo.ExemploMontagemMensagemDataCiencia;
import br.com.mivalin.jms.exemplo.ExemploMontagemMensagemParaDEC;
import br.com.mivalin.jms.exemplo.ExemploMontagemMensagemRetorno;
import br.com.mivalin.jms.type.CienciaType;
import br.com.mivalin.jms.type.MensagemDECType;
import br.com.mivalin.jms.type.SistemaType;
import br.com.mivalin.jms.type.SituacaoObjetoMensageriaEnvioType;
import br.com.mivalin.jms.type.SituacaoObjetoMensageriaType;
import br.com.mivalin.type.FormatoArquivoType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class MensagemTrafegadaTest {

    /**
     * Description paired with the UCJMS.G1 code; assertUCJMSG1 checks both.
     */
    private static final String TEXTO_G1 = "Preenchimento invalido da mensagem trafegada";

    @Test
    public void exemploDECMontaMensagemValidaComArquivo() throws Exception {
        MensagemComunicadorTrafegadaJMS mensagem = new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC();
        // validaPreenchimento throws on failure, so reaching the next line means the example is
        // valid.
        mensagem.validaPreenchimento();
        assertEquals(SistemaType.COMUNICADOR, mensagem.getSistema());
        MensagemDECTrafegadaJMS dec = (MensagemDECTrafegadaJMS) mensagem.getDadosMensagem();
        assertEquals("Notificacao de recebimento de pagamento", dec.getAssunto());
        assertEquals(MensagemDECType.N, dec.getTipoMensagem());
        assertEquals(1, dec.getArquivos().size());
        MensagemArquivoTrafegadaJMS arquivo = dec.getArquivos().get(0);
        assertEquals("Teste", arquivo.getNome());
        assertEquals(FormatoArquivoType.TXT, arquivo.getFormato());
        assertArrayEquals("Teste do JOAO".getBytes(), arquivo.getImagem());
    }

    @Test
    public void cpfCnpjDeTamanhoErradoEListadoECriaObjetoLanca() {
        // Copies the example into a builder and replaces only the CPF/CNPJ with a 3-digit value,
        // so exactly one error is expected.
        MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS> builder = builderDoExemploDEC().adicionaCpfCnpj("123");
        // On the builder, validaPreenchimento returns the errors as a list instead of throwing,
        // and each description starts with the field name.
        List<JMSException> erros = builder.validaPreenchimento();
        assertEquals(1, erros.size());
        assertTrue(erros.get(0).getDescricaoErro(), erros.get(0).getDescricaoErro().startsWith("cpfCnpj "));
        try {
            // criaObjeto validates and wraps the JMSException in a RuntimeException, so its cause
            // carries the same description.
            builder.criaObjeto();
            fail();
        } catch (RuntimeException ex) {
            assertEquals(erros.get(0).getDescricaoErro(), ((JMSException) ex.getCause()).getDescricaoErro());
        }
    }

    @Test
    public void exemplosDeRetornoEDataCienciaSaoValidosComOsValoresDados() throws Exception {
        MensagemComunicadorTrafegadaJMS retorno = new ExemploMontagemMensagemRetorno().montaMensagemRetorno();
        retorno.validaPreenchimento();
        MensagemRetornoTrafegadaJMS dadosRetorno = (MensagemRetornoTrafegadaJMS) retorno.getDadosMensagem();
        assertEquals(SituacaoObjetoMensageriaType.RE, dadosRetorno.getSituacao());
        assertEquals("Erro: CPF nao existe", dadosRetorno.getMensagem());
        assertEquals("Excessao..", dadosRetorno.getExcessoes().get(0).getDescricaoErro());

        MensagemTrafegadaJMS ciencia = new ExemploMontagemMensagemDataCiencia().montaMensagemDataCiencia();
        ciencia.validaPreenchimento();
        // Envelope fields of the data-ciencia example: origin ADMSIMPLES, destination COMUNICADOR,
        // the user name, municipality 6291 and source object 123456.
        assertEquals(Arrays.asList(SistemaType.ADMSIMPLES, SistemaType.COMUNICADOR, "EnviarDataCienciaNotificacao", 6291L, 123456L),
                Arrays.asList(ciencia.getSistemaOrigem(), ciencia.getSistemaDestino(), ciencia.getNomeUsuarioMensageria(), ciencia.getMunicipioId(),
                        ciencia.getIdObjetoOrigem()));
        MensagemDataCienciaTrafegadaJMS dadosCiencia = (MensagemDataCienciaTrafegadaJMS) ciencia.getDadosMensagem();
        assertEquals("34968362000192", dadosCiencia.getCpfCnpjPessoaCiencia());
        assertEquals(CienciaType.A, dadosCiencia.getTipoCiencia());
    }

    @Test
    public void validaPreenchimentoLancaUCJMSG1PeloEnvelopeEDepoisPelosDados() {
        // montaObjeto builds without validating, so the missing sender only surfaces when
        // validaPreenchimento runs on the result.
        assertUCJMSG1(builderDoExemploDEC().adicionaNomeRemetente(null).montaObjeto());

        // A payload builder with text and type but no subject. The envelope stays valid, so this
        // failure comes from the payload's constraints and still carries UCJMS.G1.
        MensagemDECTrafegadaBuilder decSemAssunto = new MensagemDECTrafegadaBuilder().adicionaMensagem("texto").adicionaTipoMensagem(MensagemDECType.M);
        assertUCJMSG1(builderDoExemploDEC().adicionaDadosMensagemBuilder(decSemAssunto).montaObjeto());
    }

    /**
     * Expects validaPreenchimento to throw a JMSException whose message is the code and whose
     * description is TEXTO_G1. Returning normally fails the test.
     */
    private static void assertUCJMSG1(MensagemTrafegadaJMS mensagem) {
        try {
            mensagem.validaPreenchimento();
            fail();
        } catch (JMSException ex) {
            assertEquals("UCJMS.G1", ex.getMessage());
            assertEquals(TEXTO_G1, ex.getDescricaoErro());
        }
    }

    @Test
    public void builderRefeitoDaMensagemRecebidaRecriaOsMesmosValores() throws Exception {
        MensagemComunicadorTrafegadaJMS dec = new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC();
        // Rebuilt through the builder: assertNotSame shows the payload is a new object, and the
        // map comparison shows every field, files included, has the same value.
        MensagemComunicadorTrafegadaJMS decRefeita = builderDoExemploDEC().criaObjeto();
        assertNotSame(dec.getDadosMensagem(), decRefeita.getDadosMensagem());
        assertEquals(valores(dec), valores(decRefeita));

        MensagemTrafegadaJMS ciencia = new ExemploMontagemMensagemDataCiencia().montaMensagemDataCiencia();
        // The plain MensagemTrafegadaBuilder does the same round trip for the data-ciencia
        // message.
        assertEquals(valores(ciencia), valores(new MensagemTrafegadaBuilder<MensagemDataCienciaTrafegadaJMS>(ciencia).criaObjeto()));
    }

    @Test
    public void getTypeDizAClasseQueOBuilderFaz() {
        // getType gives the class montaObjeto produces: the envelope class for the communicator
        // builder and the payload class for the DEC builder.
        assertEquals(MensagemComunicadorTrafegadaJMS.class, new MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS>().getType());
        assertEquals(MensagemDECTrafegadaJMS.class, new MensagemDECTrafegadaBuilder().getType());
    }

    @Test
    public void descricoesVemDoBundleETextoLivreFicaComoE() {
        assertEquals("Notificacao", MensagemDECType.N.getDescricao());
        assertEquals("Erro no envio", SituacaoObjetoMensageriaEnvioType.EE.getDescricao());
        // Free text given to JMSException comes back unchanged as its description.
        assertEquals("CPF nao existe", new JMSException("CPF nao existe").getDescricaoErro());
    }

    /**
     * Builds a fresh builder over a fresh example message on every call, so tests can change it
     * without affecting each other.
     */
    private static MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS> builderDoExemploDEC() {
        return new MensagemComunicadorTrafegadaBuilder<MensagemDECTrafegadaJMS>(new ExemploMontagemMensagemParaDEC().montaMensagemParaDEC());
    }

    /** Every field of the message, superclasses and payload included, by class and name. */
    private static Map<String, Object> valores(Object objeto) throws IllegalAccessException {
        // A TreeMap keeps the keys sorted, so two maps compare equal regardless of reflection
        // order. The class prefix keeps a field from clashing with a same-named field in a
        // superclass. The walk stops before Object and skips static fields such as
        // serialVersionUID.
        Map<String, Object> valores = new TreeMap<>();
        for (Class<?> classe = objeto.getClass(); classe != Object.class; classe = classe.getSuperclass()) {
            for (Field campo : classe.getDeclaredFields()) {
                if (!Modifier.isStatic(campo.getModifiers())) {
                    campo.setAccessible(true);
                    valores.put(classe.getSimpleName() + "." + campo.getName(), valor(campo.get(objeto)));
                }
            }
        }
        return valores;
    }

    /**
     * Makes values comparable by content: nested messages become field maps, and byte arrays
     * become text because arrays compare by identity. Lists are converted item by item, so a list
     * of files compares file by file; anything else uses its own equals.
     */
    private static Object valor(Object valor) throws IllegalAccessException {
        if (valor instanceof MensagemGenericoTrafegadaJMS) {
            return valores(valor);
        }
        if (valor instanceof byte[]) {
            return Arrays.toString((byte[]) valor);
        }
        if (valor instanceof List) {
            List<Object> lista = new ArrayList<>();
            for (Object item : (List<?>) valor) {
                lista.add(valor(item));
            }
            return lista;
        }
        return valor;
    }

}
