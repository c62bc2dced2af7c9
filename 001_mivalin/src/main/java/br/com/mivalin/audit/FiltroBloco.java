package br.com.mivalin.audit;

/** Reune os sinalizadores da analise de cada bloco */
class FiltroBloco {

    /** O bloco a ser analisado (Ex: 1210, 1110, 1001) */
    private String bloco;

    /** Qual a coluna que devemos analisar para gerar o bloco no arquivo */
    private int posicao;

    /** Qual o conteudo na posicao desta que devemos verificar se incluimos o bloco */
    private String conteudoPosicao;

    public String getBloco() {
        return this.bloco;
    }

    public void setBloco(String bloco) {
        this.bloco = bloco;
    }

    public int getPosicao() {
        return this.posicao;
    }

    public void setPosicao(int posicao) {
        this.posicao = posicao;
    }

    public String getConteudoPosicao() {
        return this.conteudoPosicao;
    }

    public void setConteudoPosicao(String conteudoPosicao) {
        this.conteudoPosicao = conteudoPosicao;
    }

}
