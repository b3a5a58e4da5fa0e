package br.net.rallazo.Activity.Fechamento.Migracao.Fibra;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraActivity;
import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.FechSupFibraViews;
import br.net.rallazo.tecnico.online1.R;

/**
 * Closing a fibre migration: the steps of the fibre support closing on the migration's layout,
 * which also takes the signal collected at the customer's. Its _ViewBinding binds the views shared
 * with the support screen and the three below. FechMigraFibraVisibility shows its cards.
 */
public class FechMigraFibraActivity extends FechSupFibraActivity implements FechSupFibraViews.Etapas {

    LinearLayout dadosMapeamento;
    EditText qualidadeSinal;
    Button voltarEquipamento;
    private Dialog alertaAtivarPlano;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FechMigraFibraVisibility.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        FechMigraFibraVisibility.clearActivity();
        super.onDestroy();
    }

    @Override
    public void exibirCards(int... v) {
        FechMigraFibraVisibility.applyFechamentoVisibility(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12]);
    }

    @Override
    public void exibirTextoAvancar(String texto) {
        FechMigraFibraVisibility.setPreviewButtonLabel(texto);
    }

    /**
     * The migration's layout, and the support screen's views that its binding leaves out but the
     * shared steps set: the mapping rows (inside dadosMapeamento), and the box-swap and billing rows,
     * which the migration doesn't offer and keeps hidden.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_fech_migra_fibra);
        alterarCaixaGuideline = findViewById(R.id.bottomPositionRightAl);
        trocouEquipamento = findViewById(R.id.trocouEquipamento);
        geraCobrancaLayout = findViewById(R.id.geraCobrancaLayout);
        cobrancaServico = findViewById(R.id.cobrancaServico);
        servicoCobrancaLayout = findViewById(R.id.servicoCobrancaLayout);
        servicoCobranca = findViewById(R.id.servicoCobranca);
        dadosMapeamento1Layout = findViewById(R.id.dadosMapeamento1Layout);
        dadosMapeamento2Layout = findViewById(R.id.dadosMapeamento2Layout);
        dadosMapeamento3Layout = findViewById(R.id.dadosMapeamento3Layout);
        dadosMapeamento4Layout = findViewById(R.id.dadosMapeamento4Layout);
        dadosMapeamento5Layout = findViewById(R.id.dadosMapeamento5Layout);
    }

    public void lacreChanged(CharSequence text) {
        lacreModeloEquipamentoChanged(text);
    }

    public void qualidadeSinalChanged(CharSequence text) {
        if (!text.toString().trim().isEmpty()) {
            getDadosFechamento().setSinal(text.toString().trim());
            salvarDadosFechamento();
        }
    }

    @Override
    public void atualizarPreview() {
        super.atualizarPreview();
        sinalPreview.setText(qualidadeSinal.getText());
    }

    public void setAtivarPlanoDialog(Dialog alertaAtivarPlano) {
        this.alertaAtivarPlano = alertaAtivarPlano;
    }
}
