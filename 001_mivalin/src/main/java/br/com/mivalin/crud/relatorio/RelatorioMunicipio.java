package br.com.mivalin.crud.relatorio;

import br.com.arch.report.Relatorio;
import br.com.arch.util.BundleUtils;
import br.com.arch.util.JsfUtils;

import java.io.InputStream;

import javax.annotation.PostConstruct;
import javax.imageio.ImageIO;

/**
 * Trata as configurações do relatório em relação a informações de municipio do
 * sistema.
 * 
 */
public abstract class RelatorioMunicipio extends Relatorio {

    private static final long serialVersionUID = 4712824973841165299L;

    /**
     * Ao chamar o relatorio, popula de forma automatica as informações de
     * municipio
     */
    @PostConstruct
    private void init() {
        // brasao do municipio
        try (InputStream brasao = JsfUtils.getSession().getServletContext()
                .getResourceAsStream("/paginas/images/" + BundleUtils.messageBundle("label.caminhoBrasao"))) {
            adicionaParametro("logo", ImageIO.read(brasao));
            adicionaParametro("municipio", BundleUtils.messageBundle("label.municipioUtilizador"));
            adicionaParametro("prefeitura", BundleUtils.messageBundle("label.nomeUtilizador"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
