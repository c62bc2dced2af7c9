/*
 * Checks block filtering of a text file: each test writes lines to a temporary file, runs
 * ArquivoRegistroBloco over it and reads back the output file. A block starts at a 1601 line and
 * is kept when its 1210 line carries SIM in the third pipe-separated column. In every case shown,
 * 9999 lines and empty lines are left out of the output, and the header and trailer flags decide
 * whether the first and last lines are written.
 */
package br.com.mivalin.audit;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArquivoRegistroBlocoTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    private List<String> processa(boolean header, boolean trailer, String... linhas) throws Exception {
        return processa(StandardCharsets.UTF_8, header, trailer, linhas);
    }

    /**
     * Both files come from the rule's folder, so each call gets fresh files that are removed after
     * the test. The same charset writes the input, is passed to processa by name, and reads the
     * output.
     */
    private List<String> processa(Charset charSet, boolean header, boolean trailer, String... linhas) throws Exception {
        File leitura = pasta.newFile();
        File saida = pasta.newFile();
        Files.write(leitura.toPath(), Arrays.asList(linhas), charSet);
        ArquivoRegistroBloco arquivo = new ArquivoRegistroBloco();
        arquivo.adicionaBlocoAnalise("1210", 3, "SIM");
        arquivo.adicionaBlocoIgnora("9999");
        arquivo.processa(leitura, saida, header, trailer, "1601", charSet.name());
        return Files.readAllLines(saida.toPath(), charSet);
    }

    /**
     * Block A matches (SIM) and keeps its 1211 line. Block B fails (NAO). Block C matches, yet its
     * 9999 line is still dropped.
     */
    private static final String[] ARQUIVO = { "0000|CABECALHO", "1601|A", "1210|X|SIM", "1211|ação a", "", "1601|B", "1210|Y|NAO",
            "1211|b", "9999|IGNORADA", "1601|C", "1210|Z|SIM", "9999|IGNORADA", "9900|RODAPE" };

    @Test
    public void copiaOsBlocosCujaColunaCombinaComHeaderETrailer() throws Exception {
        assertEquals(Arrays.asList("0000|CABECALHO", "1601|A", "1210|X|SIM", "1211|ação a", "1601|C", "1210|Z|SIM", "9900|RODAPE"),
                processa(true, true, ARQUIVO));
    }

    @Test
    public void semHeaderNemTrailerOCabecalhoEORodapeDoUltimoBlocoSaem() throws Exception {
        assertEquals(Arrays.asList("1601|A", "1210|X|SIM", "1211|ação a", "1601|C", "1210|Z|SIM"), processa(false, false, ARQUIVO));
    }

    @Test
    public void ultimoBlocoSemFiltroGravaSoOTrailer() throws Exception {
        assertEquals(Arrays.asList("1601|A", "1210|X|SIM", "9900|RODAPE"),
                processa(false, true, "1601|A", "1210|X|SIM", "1601|B", "1210|Y|NAO", "9900|RODAPE"));
        // A 1210 line with no third column is not a match, so block B is dropped; without the
        // trailer flag the last line goes too.
        assertEquals(Arrays.asList("1601|A", "1210|X|SIM"), processa(false, false, "1601|A", "1210|X|SIM", "1601|B", "1210|Y", "9900|RODAPE"));
    }

    @Test
    public void leEGravaNoCharSetInformado() throws Exception {
        // The accented line survives the round trip only if ArquivoRegistroBloco reads and writes
        // with the charset name it is given.
        assertEquals(Arrays.asList("1601|A", "1210|X|SIM", "1211|ação a"),
                processa(StandardCharsets.ISO_8859_1, false, true, "1601|A", "1210|X|SIM", "1211|ação a"));
    }

}
