package br.com.mivalin.audit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Rotina que realiza a copia de um bloco especifico dentro de um arquivo.<br>
 * Para inserir um bloco a ser lido antes de iniciar o processo da leitura,
 * inserir via metodo {@link #adicionaBlocoAnalise(String, int, String)},
 * informando a posicao e o conteudo que devera estar no registro (coluna) para
 * que ocorra a gravacao do arquivo de destino.
 */
public class ArquivoRegistroBloco {

    /** Filtros com os blocos que serao analisados pra descobrir se o conteudo deve ser copiado para o arquivo destino */
    private List<FiltroBloco> filtrosBloco = new ArrayList<FiltroBloco>();
    /** Prefixos das linhas que serao ignoradas na copia para o arquivo destino */
    private List<String> filtrosIgnora = new ArrayList<String>();

    /**
     * Adiciona os blocos que serao analisados. Os blocos analisados serao
     * incluidos no arquivo destino.
     * 
     * @param bloco o bloco a ser analisado (Ex: 1210, 1001, entre outros)
     * @param posicao qual coluna do bloco deve ser analisada (as posicoes sao iniciadas a partir da posicao 1)
     * @param conteudoPosicao o conteudo a ser analisado pra que esse bloco seja copiado para o arquivo destino
     */
    public void adicionaBlocoAnalise(String bloco, int posicao, String conteudoPosicao) {
        FiltroBloco filtroBloco = new FiltroBloco();
        filtroBloco.setBloco(bloco);
        filtroBloco.setPosicao(posicao);
        filtroBloco.setConteudoPosicao(conteudoPosicao);
        this.filtrosBloco.add(filtroBloco);
    }

    /** Limpa a lista de blocos da analise */
    public void limpaBlocoAnalise() {
        this.filtrosBloco.clear();
    }

    /** Adiciona os blocos que serao ignorados. */
    public void adicionaBlocoIgnora(String bloco) {
        this.filtrosIgnora.add(bloco);
    }

    /** Limpa a lista de blocos que serao ignorados. */
    public void limpaBlocoIgnora() {
        this.filtrosIgnora.clear();
    }

    /**
     * Realiza a leitura do arquivo origem e recria o conteudo nas regras
     * estabelecidas via adicao de bloco.
     * 
     * @param leitura o arquivo de origem a ser lido
     * @param saida o arquivo de destino do conteudo
     * @param blocoInicial qual bloco marca o inicio de cada bloco a ser analisado. Ex: 1601
     * @param charSet o character a ser utilizado (para pegar certo os acentos e outras informacoes)
     * @throws Exception problema na geracao do arquivo de destino
     */
    public void processa(File leitura, File saida, boolean adicionaHeader, boolean adicionaTrailler, String blocoInicial, String charSet)
            throws Exception {
        List<String> blocoAtual = new ArrayList<String>();
        boolean contaLinhasBloco = false;
        boolean header = adicionaHeader;

        try (PrintWriter printWrite = new PrintWriter(new OutputStreamWriter(new PrintStream(saida), charSet));
                BufferedReader leitor = new BufferedReader(new InputStreamReader(new FileInputStream(leitura), charSet))) {

            String linhaAtual;
            String ultimaLinha = "";
            while ((linhaAtual = leitor.readLine()) != null) {
                ultimaLinha = linhaAtual;
                if (header) {
                    printWrite.append(linhaAtual + "\n");
                    header = false;
                    continue;
                }

                if (this.filtrosIgnora.size() > 0) {
                    boolean ignora = false;
                    for (String filtroIgnora : this.filtrosIgnora) {
                        ignora = linhaAtual.startsWith(filtroIgnora);
                        if (ignora) {
                            break;
                        }
                    }
                    if (ignora) {
                        continue;
                    }
                }

                if (linhaAtual == null || linhaAtual.isEmpty()) {
                    continue;
                }

                if (linhaAtual.startsWith(blocoInicial + "|")) {
                    if (contaLinhasBloco) {
                        gravaBlocoArquivo(printWrite, blocoAtual);
                    }
                    blocoAtual.clear();
                    contaLinhasBloco = false;
                }

                if (!contaLinhasBloco) {

                    for (FiltroBloco filtroBloco : this.filtrosBloco) {
                        if (linhaAtual.startsWith(filtroBloco.getBloco())) {
                            String[] campos = linhaAtual.split(Pattern.quote("|"));
                            if (campos.length >= filtroBloco.getPosicao()) {
                                contaLinhasBloco = campos[filtroBloco.getPosicao() - 1].equals(filtroBloco.getConteudoPosicao());
                            }
                            if (contaLinhasBloco) {
                                break;
                            }
                        }
                    }

                }

                blocoAtual.add(linhaAtual);

            }

            if (contaLinhasBloco) {
                if (!adicionaTrailler) {
                    blocoAtual.remove(blocoAtual.size() - 1);
                }
                gravaBlocoArquivo(printWrite, blocoAtual);
            } else if (adicionaTrailler) {
                gravaLinha(printWrite, ultimaLinha);
            }
        }
    }

    private void gravaBlocoArquivo(PrintWriter printWrite, List<String> bloco) {
        for (String linha : bloco) {
            gravaLinha(printWrite, linha);
        }
    }

    private void gravaLinha(PrintWriter printWrite, String linha) {
        printWrite.append(linha + "\n");
    }

}
