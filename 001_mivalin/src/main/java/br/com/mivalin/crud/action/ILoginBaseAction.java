package br.com.mivalin.crud.action;

import java.util.Collection;

/**
 * Definicoes base que devem ser respeitadas para o correto funcionamento do
 * fluxo de acesso do usuario
 * 
 */
public interface ILoginBaseAction {

    /**
     * Realiza o efetivo acesso do utilizador no sistema
     * 
     * @return a pagina de acesso ou o valor nulo
     */
    public String efetuaLogin();

    public String getLogin();

    public void setLogin(String login);

    public String getSenha();

    public void setSenha(String senha);

    public String getTextoAjuda();

    public void setTextoAjuda(String textoAjuda);

    /** Pega a quantidade de mensagens que o usuario logado possui */
    public int getQuantidadeMensagens();

    /** Pega as mensagens que o usuario logado possui */
    public Collection<String> getMensagens();

    /** Processa algo antes de logar o usuario no sistema */
    public void processaAntesEfetuaLogin();

    /** Pega a mensagem de quantidade de mensagens com o numero de pendentes */
    public String getMensagemQuantidadeMensagens();

    /** Pega a pagina com as mensagens pendentes */
    public String getPaginaMensagens();

}
