/*
 * Tests the valida checks of the message types sent through the communicator, one test per type,
 * plus the code and description of a confirmation value. Each failure is read as the exception's
 * message, so the tests pin the exact text that valida reports.
 */
package br.com.mivalin.jms.comunicador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.mivalin.jms.type.MensagemDECType;
import br.com.mivalin.type.CadastroType;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class GenericoMensagemTest {

    /**
     * Turns valida's outcome into a value: null when it passes, otherwise the message of whatever
     * exception it throws.
     */
    private static String erro(IGenericoMsg mensagem) {
        try {
            mensagem.valida();
            return null;
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }

    @Test
    public void emailCompletoPassaEFaltaDeRemetenteOuDestinatarioEApontada() {
        EmailMsg email = new EmailMsg();
        email.setDestinatarios(new ArrayList<>(Arrays.asList("joao@x.br")));
        // With recipients set but no sender, the missing sender is what gets reported.
        assertEquals("remetente vazio", erro(email));

        email.setRemetente("prefeitura@x.br");
        email.addDestinatarioOculto("oculto@x.br");
        email.addDestinatariosComCopia("copia@x.br");
        email.addAnexo(new AnexoMsg());
        email.setAssuntoMsg("Aviso");
        email.setCorpoMensagem("Texto");
        assertNull(erro(email));
        assertEquals(Arrays.asList("oculto@x.br"), email.getDestinatariosOcultos());
        assertEquals(Arrays.asList("copia@x.br"), email.getDestinatariosComCopia());
        assertEquals(1, email.getAnexos().size());

        email.setDestinatarios(new ArrayList<>());
        // Emptying the recipient list makes valida fail again, this time with the text "remetentes
        // vazios".
        assertEquals("remetentes vazios", erro(email));
    }

    @Test
    public void decApontaSoOPrimeiroCampoVazio() {
        DECMsg dec = new DECMsg();
        dec.setRemetente("prefeitura");
        dec.addDestinatario("joao");
        dec.setTipoCadastro(CadastroType.M);
        // The DEC message type is reported while the CPF/CNPJ, inscricao municipal, recipient name
        // and sequence are still empty, so it is checked before them.
        assertEquals("tipo mensagem dec vazio", erro(dec));
        dec.setTipoMensagemDEC(MensagemDECType.N);
        dec.setCpfCnpj("34968362000192");
        dec.setInscricaoMunicipal("0450901");
        dec.setNomeDestinatario("JOAO");
        // A sequence of 0 counts as empty; 1 passes.
        dec.setSequencialSistema(0L);
        assertEquals("sequencialSistema dec vazio", erro(dec));
        dec.setSequencialSistema(1L);
        assertNull(erro(dec));
    }

    @Test
    public void cartaGuardaOsDestinatariosDadosDeUmaVez() {
        CartaMsg carta = new CartaMsg();
        carta.setRemetente("prefeitura");
        carta.setDestinatarios(new ArrayList<>(Arrays.asList("Rua A, 1")));
        assertNull(erro(carta));
    }

    @Test
    public void confirmacaoDaRespostaTemCodigoDeUmaLetraEDescricao() {
        assertEquals(Arrays.asList("E", "Erro no envio"), Arrays.asList(ConfirmacaoType.E.getCodigo(), ConfirmacaoType.E.getDescricao()));
    }

}
