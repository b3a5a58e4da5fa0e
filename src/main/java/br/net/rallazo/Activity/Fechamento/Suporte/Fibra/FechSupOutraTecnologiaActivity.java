package br.net.rallazo.Activity.Fechamento.Suporte.Fibra;


import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Tecnico.Login;

/**
 * The support closing of the other technologies: the steps of FechSupFibraActivity, with the
 * getters and callbacks that their own view helpers and the shared closing parts use under their
 * own names. Each shows the cards, buttons and preview label through its own helper.
 */
public abstract class FechSupOutraTecnologiaActivity extends FechSupFibraActivity implements FechSupFibraViews.Etapas {

    /**
     * The buttons in FechSupFibraViews.setAvancarButtonsVisibility's order.
     */
    protected abstract void exibirBotoes(int... visibilidades);

    public Login getSettings() {
        return getLogin();
    }

    public Login getConfiguracao() {
        return getLogin();
    }

    public Atendimento getTechnician() {
        return getAtendimento();
    }

    public Atendimento getUsuario() {
        return getAtendimento();
    }

    public Atendimento getTecnico() {
        return getAtendimento();
    }

    public Integer getCobrancaPosition() {
        return getCobrancaAnterior();
    }

    public void setCobrancaPosition(int position) {
        setCobrancaAnterior(position);
    }

    public void onCobrancaChanged() {
        salvarDadosFechamento();
    }
}
