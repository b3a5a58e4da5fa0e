/*
 * Connects FechInstRadioActivity to its layout in one pass. The constructor looks up each view by
 * resource id, stores most of them in the activity's fields and routes clicks to the activity's
 * event methods. It throws if a required view is missing or has another type. unbind undoes this
 * by nulling the activity's view fields and detaching each listener the constructor added. The
 * private View fields exist only so unbind can reach the clicked views again, including views
 * bound to a method but not to a field.
 */
package br.net.rallazo.Activity.Fechamento.Instalacao.Radio;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import br.net.rallazo.tecnico.online1.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of FechInstRadioActivity's layout to the activity's fields and connects clicks
 * to its handler methods, in the form of FechInstFibraActivity_ViewBinding.
 */
public class FechInstRadioActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. A null value means the bindings were
     * already released, which is how a second unbind is detected.
     */
    private FechInstRadioActivity target;

    /**
     * Each of these is a view that received a click listener. The activity fields could not serve
     * here, because unbind nulls them first and five clicked views (addEquipamento,
     * movimentaMaterial, abrirLeitorCodBarrasMov, avancarTesteConexao, assinarNovamente) have no
     * activity field at all.
     */
    private View addEquipamentoView;
    private View selecionarInterfaceView;
    private View movimentaMaterialView;
    private View abrirLeitorCodBarrasMovView;
    private View avancarAtivarPlanoView;
    private View avancarTesteConexaoView;
    private View verficarNovamenteView;
    private View voltarImagemView;
    private View avancarImagemView;
    private View voltarEquipamentoView;
    private View avancarEquipamentoView;
    private View voltarMaterialView;
    private View avancarMaterialView;
    private View voltarObservacaoFechamentoView;
    private View avancarObservacaoFechamentoView;
    private View voltarPreviewFechamentoView;
    private View avancarPreviewFechamentoView;
    private View assinarNovamenteView;
    private View finalizarAtendimentoView;
    private View visualizarOSView;
    private View fecharAtendimentoView;
    private View addImageDocumentoView;
    private View voltarTemMovimentacaoView;
    private View voltarTemMovimentacaoMaterialView;
    private View avancarTemMovimentacaoView;
    private View avancarTemMovimentacaoMaterialView;

    /**
     * Runs on the UI thread because it reads views and sets their listeners. source is the root
     * under which each id is searched.
     */
    @UiThread
    public FechInstRadioActivity_ViewBinding(final FechInstRadioActivity target, View source) {
        this.target = target;

        // Reused for every view that gets both a field and a listener: it is found once as a plain
        // View, then cast for the field, kept for unbind and given the listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is not found under source
        // or the view is not the requested class. The quoted text names the field in that error
        // message.
        target.visualizarOSAssinadaCard = Utils.findRequiredViewAsType(source, R.id.visualizarOSAssinadaCard, "field 'visualizarOSAssinadaCard'", CardView.class);
        target.assinaturaFechamentoCard = Utils.findRequiredViewAsType(source, R.id.assinaturaFechamentoCard, "field 'assinaturaFechamentoCard'", CardView.class);
        target.testeConexaoLayout = Utils.findRequiredViewAsType(source, R.id.testeConexaoLayout, "field 'testeConexaoLayout'", LinearLayout.class);
        // The description names both the field and the handler method, so the error for a missing
        // view points at both bindings.
        view = Utils.findRequiredView(source, R.id.visualizarOS, "field 'visualizarOS' and method 'visualizarOSEvent'");
        target.visualizarOS = Utils.castView(view, R.id.visualizarOS, "field 'visualizarOS'", Button.class);
        visualizarOSView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click,
        // on any view, is still being handled, so a double tap on a step button runs its handler
        // once. The anonymous listener captures the constructor's final target parameter, not the
        // field, so it keeps the activity reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visualizarOSEvent();
            }
        });
        // Each lookup is independent of the others, so the order of these statements only decides
        // which missing view is reported first.
        target.instalacaoConluidaCard = Utils.findRequiredViewAsType(source, R.id.instalacaoConluidaCard, "field 'instalacaoConluidaCard'", CardView.class);
        target.naoMov = Utils.findRequiredViewAsType(source, R.id.naoMov, "field 'naoMov'", RadioButton.class);
        target.simMov = Utils.findRequiredViewAsType(source, R.id.simMov, "field 'simMov'", RadioButton.class);
        target.naoMovMaterial = Utils.findRequiredViewAsType(source, R.id.naoMovMaterial, "field 'naoMovMaterial'", RadioButton.class);
        target.simMovMaterial = Utils.findRequiredViewAsType(source, R.id.simMovMaterial, "field 'simMovMaterial'", RadioButton.class);
        target.groupSimNao = Utils.findRequiredViewAsType(source, R.id.groupSimNao, "field 'groupSimNao'", RadioGroup.class);
        target.groupSimNaoMaterial = Utils.findRequiredViewAsType(source, R.id.groupSimNaoMaterial, "field 'groupSimNaoMaterial'", RadioGroup.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.verficarNovamente, "field 'verficarNovamente' and method 'verficarNovamenteEvent'");
        target.verficarNovamente = Utils.castView(view, R.id.verficarNovamente, "field 'verficarNovamente'", Button.class);
        verficarNovamenteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.verficarNovamenteEvent();
            }
        });
        // This is the connection check card that ControleBotoesRadio.setVisibilidadeCards toggles
        // through its second argument; verficarNovamente above is the fourth button in
        // setVisibilidadeBotoes.
        target.verificaConexaoCard = Utils.findRequiredViewAsType(source, R.id.verificaConexaoCard, "field 'verificaConexaoCard'", CardView.class);
        target.errorVerificaConexao = Utils.findRequiredViewAsType(source, R.id.errorVerificaConexao, "field 'errorVerificaConexao'", TextView.class);
        // voltarVerificaConexao and voltarTesteConexao get a field but no click listener in this
        // class.
        target.voltarVerificaConexao = Utils.findRequiredViewAsType(source, R.id.voltarVerificaConexao, "field 'voltarVerificaConexao'", Button.class);
        target.voltarTesteConexao = Utils.findRequiredViewAsType(source, R.id.voltarTesteConexao, "field 'voltarTesteConexao'", Button.class);
        // The advance and back buttons bound from here on are the ones ControleBotoesRadio shows
        // and hides, so ControleBotoesRadio relies on these assignments having run.
        view = Utils.findRequiredView(source, R.id.avancarImagem, "field 'avancarImagem' and method 'avancarImagemEvent'");
        target.avancarImagem = Utils.castView(view, R.id.avancarImagem, "field 'avancarImagem'", Button.class);
        avancarImagemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avancarImagemEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarImagem, "field 'voltarImagem' and method 'voltarImagemEvent'");
        target.voltarImagem = Utils.castView(view, R.id.voltarImagem, "field 'voltarImagem'", Button.class);
        voltarImagemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voltarImagemEvent();
            }
        });
        // The closing note is bound as a plain EditText with no listener; its text is read through
        // the field.
        target.obsFechamentoInsCon = Utils.findRequiredViewAsType(source, R.id.obsFechamentoInsCon, "field 'obsFechamentoInsCon'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fecharAtendimento, "field 'fecharAtendimento' and method 'fecharEvent'");
        target.fecharAtendimento = Utils.castView(view, R.id.fecharAtendimento, "field 'fecharAtendimento'", Button.class);
        fecharAtendimentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fecharEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.finalizarAtendimento, "field 'finalizarAtendimento' and method 'finalizarAtendimentoEvent'");
        target.finalizarAtendimento = Utils.castView(view, R.id.finalizarAtendimento, "field 'finalizarAtendimento'", Button.class);
        finalizarAtendimentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finalizarAtendimentoEvent();
            }
        });
        // These preview TextViews, lists and inputs get fields only, and filling them is left to
        // the activity.
        target.dataHoraChegada = Utils.findRequiredViewAsType(source, R.id.dataHoraChegada, "field 'dataHoraChegada'", TextView.class);
        // The field and the id differ here: anexarImagemPreview is filled from
        // R.id.anexarFotoPreview, so renaming either one must keep this pairing.
        target.anexarImagemPreview = Utils.findRequiredViewAsType(source, R.id.anexarFotoPreview, "field 'anexarImagemPreview'", TextView.class);
        target.equipamentosPreview = Utils.findRequiredViewAsType(source, R.id.equipamentosPreview, "field 'equipamentosPreview'", TextView.class);
        target.materiaisPreview = Utils.findRequiredViewAsType(source, R.id.materiaisPreview, "field 'materiaisPreview'", TextView.class);
        target.observacaoPreview = Utils.findRequiredViewAsType(source, R.id.observacaoPreview, "field 'observacaoPreview'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Another field and id that differ: equiClientLay is filled from R.id.equipClientLay.
        target.equiClientLay = Utils.findRequiredViewAsType(source, R.id.equipClientLay, "field 'equiClientLay'", LinearLayout.class);
        // The autocomplete input and the two RecyclerViews are bound without listeners or
        // adapters; those are set up by the activity.
        target.equipamentosAutoComplete = Utils.findRequiredViewAsType(source, R.id.equipamentosAutoComplete, "field 'equipamentosAutoComplete'", AutoCompleteTextView.class);
        target.equipamentosLista = Utils.findRequiredViewAsType(source, R.id.equipamentosLista, "field 'equipamentosLista'", RecyclerView.class);
        target.materiaisLista = Utils.findRequiredViewAsType(source, R.id.materiaisLista, "field 'materiaisLista'", RecyclerView.class);
        target.errorConexaoLabel = Utils.findRequiredViewAsType(source, R.id.errorConexaoLabel, "field 'errorConexaoLabel'", TextView.class);
        target.observacaoFechamentoCard = Utils.findRequiredViewAsType(source, R.id.observacaoFechamentoCard, "field 'observacaoFechamentoCard'", CardView.class);
        view = Utils.findRequiredView(source, R.id.avancarMaterial, "field 'avancarMaterial' and method 'avancarMaterialEvent'");
        target.avancarMaterial = Utils.castView(view, R.id.avancarMaterial, "field 'avancarMaterial'", Button.class);
        avancarMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avancarMaterialEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarMaterial, "field 'voltarMaterial' and method 'voltarMaterialEvent'");
        target.voltarMaterial = Utils.castView(view, R.id.voltarMaterial, "field 'voltarMaterial'", Button.class);
        voltarMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voltarMaterialEvent();
            }
        });
        // The equipment step has advance and back buttons, avancarEquipamento and
        // voltarEquipamento, each with its own handler.
        view = Utils.findRequiredView(source, R.id.avancarEquipamento, "field 'avancarEquipamento' and method 'avancarEquipamentoEvent'");
        target.avancarEquipamento = Utils.castView(view, R.id.avancarEquipamento, "field 'avancarEquipamento'", Button.class);
        avancarEquipamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avancarEquipamentoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarEquipamento, "field 'voltarEquipamento' and method 'voltarEquipamentoEvent'");
        target.voltarEquipamento = Utils.castView(view, R.id.voltarEquipamento, "field 'voltarEquipamento'", Button.class);
        voltarEquipamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voltarEquipamentoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarObservacaoFechamento, "field 'voltarObservacaoFechamento' and method 'voltarObservacaoFechamentoEvent'");
        target.voltarObservacaoFechamento = Utils.castView(view, R.id.voltarObservacaoFechamento, "field 'voltarObservacaoFechamento'", Button.class);
        voltarObservacaoFechamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voltarObservacaoFechamentoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.avancarObservacaoFechamento, "field 'avancarObservacaoFechamento' and method 'avancarObservacaoFechamentoEvent'");
        target.avancarObservacaoFechamento = Utils.castView(view, R.id.avancarObservacaoFechamento, "field 'avancarObservacaoFechamento'", Button.class);
        avancarObservacaoFechamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avancarObservacaoFechamentoEvent();
            }
        });
        // tipoFechamento, like repetidora and gateway below, is a Spinner bound without a
        // selection listener here.
        target.tipoFechamento = Utils.findRequiredViewAsType(source, R.id.tipoFechamento, "field 'tipoFechamento'", Spinner.class);
        target.previewFechamentoCard = Utils.findRequiredViewAsType(source, R.id.previewFechamentoCard, "field 'previewFechamentoCard'", CardView.class);
        target.movimentaMateriaisCard = Utils.findRequiredViewAsType(source, R.id.movimentaMateriaisCard, "field 'movimentaMateriaisCard'", CardView.class);
        target.movimentaEquipamentosCard = Utils.findRequiredViewAsType(source, R.id.movimentaEquipamentosCard, "field 'movimentaEquipamentosCard'", CardView.class);
        // avancarPreviewFechamento is also the button whose label
        // ControleBotoesRadio.setTextoAvancar replaces.
        view = Utils.findRequiredView(source, R.id.avancarPreviewFechamento, "field 'avancarPreviewFechamento' and method 'avancarPreviewFechamentoEvent'");
        target.avancarPreviewFechamento = Utils.castView(view, R.id.avancarPreviewFechamento, "field 'avancarPreviewFechamento'", Button.class);
        avancarPreviewFechamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avancarPreviewFechamentoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarPreviewFechamento, "field 'voltarPreviewFechamento' and method 'voltarPreviewFechamentoEvent'");
        target.voltarPreviewFechamento = Utils.castView(view, R.id.voltarPreviewFechamento, "field 'voltarPreviewFechamento'", Button.class);
        voltarPreviewFechamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voltarPreviewFechamentoEvent();
            }
        });
        // The yes/no steps for equipment and material movements each have an advance and a back
        // button. The radio groups bound earlier, groupSimNao and groupSimNaoMaterial, are
        // separate fields with no listeners in this class.
        view = Utils.findRequiredView(source, R.id.avancarTemMovimentacao, "field 'avancarTemMovimentacao' and method 'avancarTemMovimentacaoEvent'");
        target.avancarTemMovimentacao = Utils.castView(view, R.id.avancarTemMovimentacao, "field 'avancarTemMovimentacao'", Button.class);
        avancarTemMovimentacaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avancarTemMovimentacaoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarTemMovimentacao, "field 'voltarTemMovimentacao' and method 'voltarTemMovimentacaoEvent'");
        target.voltarTemMovimentacao = Utils.castView(view, R.id.voltarTemMovimentacao, "field 'voltarTemMovimentacao'", Button.class);
        voltarTemMovimentacaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voltarTemMovimentacaoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.avancarTemMovimentacaoMaterial, "field 'avancarTemMovimentacaoMaterial' and method 'avancarTemMovimentacaoMaterialEvent'");
        target.avancarTemMovimentacaoMaterial = Utils.castView(view, R.id.avancarTemMovimentacaoMaterial, "field 'avancarTemMovimentacaoMaterial'", Button.class);
        avancarTemMovimentacaoMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avancarTemMovimentacaoMaterialEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarTemMovimentacaoMaterial, "field 'voltarTemMovimentacaoMaterial' and method 'voltarTemMovimentacaoMaterialEvent'");
        target.voltarTemMovimentacaoMaterial = Utils.castView(view, R.id.voltarTemMovimentacaoMaterial, "field 'voltarTemMovimentacaoMaterial'", Button.class);
        voltarTemMovimentacaoMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voltarTemMovimentacaoMaterialEvent();
            }
        });
        // avancarAtivarPlano is the third button in ControleBotoesRadio.setVisibilidadeBotoes.
        view = Utils.findRequiredView(source, R.id.avancarAtivarPlano, "field 'avancarAtivarPlano' and method 'avancarAtivarPlanoEvent'");
        target.avancarAtivarPlano = Utils.castView(view, R.id.avancarAtivarPlano, "field 'avancarAtivarPlano'", Button.class);
        avancarAtivarPlanoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avancarAtivarPlanoEvent();
            }
        });
        target.dadosMapeamento = Utils.findRequiredViewAsType(source, R.id.dadosMapeamento, "field 'dadosMapeamento'", LinearLayout.class);
        target.repetidora = Utils.findRequiredViewAsType(source, R.id.repetidora, "field 'repetidora'", Spinner.class);
        target.gateway = Utils.findRequiredViewAsType(source, R.id.gateway, "field 'gateway'", Spinner.class);
        // The field is selecionarInterface but the handler is selecionaInterfaceEvent; the
        // description quotes both names as they stand.
        view = Utils.findRequiredView(source, R.id.selecionarInterface, "field 'selecionarInterface' and method 'selecionaInterfaceEvent'");
        target.selecionarInterface = Utils.castView(view, R.id.selecionarInterface, "field 'selecionarInterface'", Button.class);
        selecionarInterfaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selecionaInterfaceEvent();
            }
        });
        target.interfacePreview = Utils.findRequiredViewAsType(source, R.id.interfacePreview, "field 'interfacePreview'", TextView.class);
        target.temMovimentacaoEquipamentoCard = Utils.findRequiredViewAsType(source, R.id.temMovimentacaoEquipamentoCard, "field 'temMovimentacaoEquipamentoCard'", CardView.class);
        target.temMovimentacaoMaterialCard = Utils.findRequiredViewAsType(source, R.id.temMovimentacaoMaterialCard, "field 'temMovimentacaoMaterialCard'", CardView.class);
        // addImageDocumento is a LinearLayout, not a Button. castView checks it against
        // LinearLayout, and the listener makes the layout itself the tap target.
        view = Utils.findRequiredView(source, R.id.addImageDocumento, "field 'addImageDocumento' and method 'addImageDocumentoEvent'");
        target.addImageDocumento = Utils.castView(view, R.id.addImageDocumento, "field 'addImageDocumento'", LinearLayout.class);
        addImageDocumentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This handler is the only one here that is passed the clicked view p0; every
                // other handler takes no arguments.
                target.addImageDocumentoEvent(p0);
            }
        });
        target.gridImagens = Utils.findRequiredViewAsType(source, R.id.gridImagens, "field 'gridImagens'", GridLayout.class);
        target.previewAssinatura = Utils.findRequiredViewAsType(source, R.id.previewAssinatura, "field 'previewAssinatura'", ImageView.class);
        target.imagensFechamentoCard = Utils.findRequiredViewAsType(source, R.id.imagensFechamentoCard, "field 'imagensFechamentoCard'", CardView.class);
        target.sinalPreview = Utils.findRequiredViewAsType(source, R.id.sinalPreview, "field 'sinalPreview'", TextView.class);
        // obtendoDados is the last view given a field. The five bindings after it register a click
        // handler only.
        target.obtendoDados = Utils.findRequiredViewAsType(source, R.id.obtendoDados, "field 'obtendoDados'", ProgressBar.class);
        // The description lists only the method, because no activity field receives this view.
        // addEquipamentoView is the only reference unbind has to it.
        view = Utils.findRequiredView(source, R.id.addEquipamento, "method 'adicionaEquipamentoEvent'");
        addEquipamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.adicionaEquipamentoEvent();
            }
        });
        // As with addEquipamento, the movimentaMaterial view is reachable only through
        // movimentaMaterialView.
        view = Utils.findRequiredView(source, R.id.movimentaMaterial, "method 'selecionarMaterialEvent'");
        movimentaMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selecionarMaterialEvent();
            }
        });
        // The id names a barcode reader button for movements, and its clicks go to
        // abrirLeitorMovEquipEvent.
        view = Utils.findRequiredView(source, R.id.abrirLeitorCodBarrasMov, "method 'abrirLeitorMovEquipEvent'");
        abrirLeitorCodBarrasMovView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.abrirLeitorMovEquipEvent();
            }
        });
        // The advance button of the connection test has no field; testeConexaoLayout, bound
        // earlier, is a separate LinearLayout.
        view = Utils.findRequiredView(source, R.id.avancarTesteConexao, "method 'avancarTesteEvent'");
        avancarTesteConexaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avancarTesteEvent();
            }
        });
        // The last binding, assinarNovamente, is again method-only, so unbind detaches it through
        // assinarNovamenteView.
        view = Utils.findRequiredView(source, R.id.assinarNovamente, "method 'assinarNovamenteEvent'");
        assinarNovamenteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.assinarNovamenteEvent();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared, so the nulling below still reaches the
        // activity.
        FechInstRadioActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer references the activity, and any later unbind
        // call is rejected by the check above.
        this.target = null;

        // After this block the activity's view fields are null. ControleBotoesRadio and any other
        // code that reads them must not run after unbind, or it throws NullPointerException.
        target.visualizarOSAssinadaCard = null;
        target.assinaturaFechamentoCard = null;
        target.testeConexaoLayout = null;
        target.visualizarOS = null;
        target.instalacaoConluidaCard = null;
        target.naoMov = null;
        target.simMov = null;
        target.naoMovMaterial = null;
        target.simMovMaterial = null;
        target.groupSimNao = null;
        target.groupSimNaoMaterial = null;
        target.drawer = null;
        target.verficarNovamente = null;
        target.verificaConexaoCard = null;
        target.errorVerificaConexao = null;
        target.voltarVerificaConexao = null;
        target.voltarTesteConexao = null;
        target.avancarImagem = null;
        target.voltarImagem = null;
        target.obsFechamentoInsCon = null;
        target.fecharAtendimento = null;
        target.finalizarAtendimento = null;
        target.dataHoraChegada = null;
        target.anexarImagemPreview = null;
        target.equipamentosPreview = null;
        target.materiaisPreview = null;
        target.observacaoPreview = null;
        target.toolbar = null;
        target.equiClientLay = null;
        target.equipamentosAutoComplete = null;
        target.equipamentosLista = null;
        target.materiaisLista = null;
        target.errorConexaoLabel = null;
        target.observacaoFechamentoCard = null;
        target.avancarMaterial = null;
        target.voltarMaterial = null;
        target.avancarEquipamento = null;
        target.voltarEquipamento = null;
        target.voltarObservacaoFechamento = null;
        target.avancarObservacaoFechamento = null;
        target.tipoFechamento = null;
        target.previewFechamentoCard = null;
        target.movimentaMateriaisCard = null;
        target.movimentaEquipamentosCard = null;
        target.avancarPreviewFechamento = null;
        target.voltarPreviewFechamento = null;
        target.avancarTemMovimentacao = null;
        target.voltarTemMovimentacao = null;
        target.avancarTemMovimentacaoMaterial = null;
        target.voltarTemMovimentacaoMaterial = null;
        target.avancarAtivarPlano = null;
        target.dadosMapeamento = null;
        target.repetidora = null;
        target.gateway = null;
        target.selecionarInterface = null;
        target.interfacePreview = null;
        target.temMovimentacaoEquipamentoCard = null;
        target.temMovimentacaoMaterialCard = null;
        target.addImageDocumento = null;
        target.gridImagens = null;
        target.previewAssinatura = null;
        target.imagensFechamentoCard = null;
        target.sinalPreview = null;
        target.obtendoDados = null;

        // Removing each listener breaks the chain from the view back to the activity through the
        // captured target. Nulling the View field alone would not do this, because the view still
        // holds its listener.
        addEquipamentoView.setOnClickListener(null);
        addEquipamentoView = null;
        selecionarInterfaceView.setOnClickListener(null);
        selecionarInterfaceView = null;
        movimentaMaterialView.setOnClickListener(null);
        movimentaMaterialView = null;
        abrirLeitorCodBarrasMovView.setOnClickListener(null);
        abrirLeitorCodBarrasMovView = null;
        avancarAtivarPlanoView.setOnClickListener(null);
        avancarAtivarPlanoView = null;
        avancarTesteConexaoView.setOnClickListener(null);
        avancarTesteConexaoView = null;
        verficarNovamenteView.setOnClickListener(null);
        verficarNovamenteView = null;
        voltarImagemView.setOnClickListener(null);
        voltarImagemView = null;
        avancarImagemView.setOnClickListener(null);
        avancarImagemView = null;
        voltarEquipamentoView.setOnClickListener(null);
        voltarEquipamentoView = null;
        avancarEquipamentoView.setOnClickListener(null);
        avancarEquipamentoView = null;
        voltarMaterialView.setOnClickListener(null);
        voltarMaterialView = null;
        avancarMaterialView.setOnClickListener(null);
        avancarMaterialView = null;
        voltarObservacaoFechamentoView.setOnClickListener(null);
        voltarObservacaoFechamentoView = null;
        avancarObservacaoFechamentoView.setOnClickListener(null);
        avancarObservacaoFechamentoView = null;
        voltarPreviewFechamentoView.setOnClickListener(null);
        voltarPreviewFechamentoView = null;
        avancarPreviewFechamentoView.setOnClickListener(null);
        avancarPreviewFechamentoView = null;
        assinarNovamenteView.setOnClickListener(null);
        assinarNovamenteView = null;
        finalizarAtendimentoView.setOnClickListener(null);
        finalizarAtendimentoView = null;
        visualizarOSView.setOnClickListener(null);
        visualizarOSView = null;
        fecharAtendimentoView.setOnClickListener(null);
        fecharAtendimentoView = null;
        // addImageDocumentoView is the LinearLayout whose listener passes the clicked view to
        // addImageDocumentoEvent.
        addImageDocumentoView.setOnClickListener(null);
        addImageDocumentoView = null;
        voltarTemMovimentacaoView.setOnClickListener(null);
        voltarTemMovimentacaoView = null;
        voltarTemMovimentacaoMaterialView.setOnClickListener(null);
        voltarTemMovimentacaoMaterialView = null;
        avancarTemMovimentacaoView.setOnClickListener(null);
        avancarTemMovimentacaoView = null;
        // The last listener removed; after this the binding holds no views and no activity.
        avancarTemMovimentacaoMaterialView.setOnClickListener(null);
        avancarTemMovimentacaoMaterialView = null;
    }
}
