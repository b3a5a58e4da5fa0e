/*
 * Binds the views of one layout to FechInstFibraActivity. The constructor finds each view by id
 * inside source and casts it to the expected widget type. It stores each view in a field of target
 * and attaches click listeners and text watchers that forward to the target's handler methods.
 * Views that carry a listener are also kept in this object's own fields, so unbind can later
 * detach exactly those listeners. Construct once on the UI thread, then call unbind at most once:
 * it nulls the target's view fields, detaches the listeners and drops every stored reference.
 */
package br.net.rallazo.Activity.Fechamento.Instalacao.Fibra;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.tecnico.online1.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements the library's Unbinder contract. The binding lives from construction until unbind,
 * and the bound views are reachable through the activity fields in that time. Across that span
 * this object keeps the only references it needs to undo its own listener registrations.
 */
public class FechInstFibraActivity_ViewBinding implements Unbinder {
    /**
     * The only link back to the activity, and also the once-only guard for unbind. It is non-null
     * from construction until the first unbind, which sets it to null so a second call can be
     * detected and rejected.
     */
    private FechInstFibraActivity target;

    /**
     * Each field of this kind holds a view that got a listener in the constructor. Views bound
     * only as activity fields, with no listener, are not stored here because unbind has nothing to
     * detach from them.
     */
    private View addImageDocumentoView;
    private View lacreView;
    /**
     * Kept because removeTextChangedListener must be given the same watcher instance that was
     * added. Without this reference, unbind could not remove the watcher from the lacre field.
     */
    private TextWatcher lacreTextWatcher;
    private View modeloEquipamentoView;
    /**
     * Same role as lacreTextWatcher, but for the modeloEquipamento field; the two watchers are
     * distinct objects even though they call the same handler.
     */
    private TextWatcher modeloEquipamentoTextWatcher;
    private View qualidadeSinalView;
    /**
     * Held so unbind can remove the qualidadeSinal watcher by identity.
     */
    private TextWatcher qualidadeSinalTextWatcher;
    private View confirmarCaixaView;
    private View confirmarSaidaView;
    private View avancarImagemView;
    private View avancarObservacaoFechamentoView;
    private View avancarAtivarPlanoView;
    private View verficarNovamenteView;
    private View avancarEquipamentoView;
    private View voltarMaterialView;
    private View avancarMaterialView;
    private View voltarImagemView;
    private View voltarObservacaoFechamentoView;
    private View voltarPreviewFechamentoView;
    private View avancarPreviewFechamentoView;
    private View finalizarAtendimentoView;
    private View alterarCaixaView;
    private View visualizarOSView;
    private View fecharAtendimentoView;
    private View voltarEquipamentoView;
    private View provisionarEquipamentoView;
    private View voltarTemMovimentacaoMaterialView;
    private View avancarTemMovimentacaoMaterialView;
    private View voltarTemMovimentacaoView;
    private View avancarTemMovimentacaoView;
    private View importarMacPpoeView;
    /**
     * From here on, the stored views are bound only for their click handler. The constructor
     * assigns no activity field for addEquipamento, avancarTesteConexao, assinarNovamente,
     * testeVelocidade, testeConectividade, selecionarOnu, the two barcode views, movimentaMaterial
     * or reprovisionar, so these fields are the only references to them.
     */
    private View addEquipamentoView;
    private View avancarTesteConexaoView;
    private View assinarNovamenteView;
    private View testeVelocidadeView;
    private View testeConectividadeView;
    private View selecionarOnuView;
    private View abrirLeitorCodBarrasView;
    private View abrirLeitorCodBarrasMovView;
    private View movimentaMaterialView;
    private View reprovisionarView;

    /**
     * Must be called on the main thread, since it touches views and registers listeners on them. A
     * missing view id or a view of the wrong class throws during construction. That leaves target
     * partly bound, and no Unbinder is returned to undo it.
     */
    @UiThread
    public FechInstFibraActivity_ViewBinding(final FechInstFibraActivity target, View source) {
        this.target = target;

        // Reused for every view that also gets a listener. Each step reads it right after it is
        // reassigned, so the steps do not depend on earlier values.
        View view;
        // The library's findRequiredViewAsType combines a required lookup with a checked cast. If
        // the id is not found under source, it throws an IllegalStateException whose message
        // includes the description string, here "field 'drawer'", to name the failing binding.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.testeConexaoLayout = Utils.findRequiredViewAsType(source, R.id.testeConexaoLayout, "field 'testeConexaoLayout'", LinearLayout.class);
        // The description names both the field and the handler method, so a failure message points
        // at both bindings that depend on this id. The lookup and the cast are split here because
        // the raw view is needed again to attach the listener.
        view = Utils.findRequiredView(source, R.id.addImageDocumento, "field 'addImageDocumento' and method 'addImageDocumentoEvent'");
        // castView checks that the found view is a LinearLayout. It throws with the field
        // description if it is not, so the field is never left holding a view of the wrong class.
        target.addImageDocumento = Utils.castView(view, R.id.addImageDocumento, "field 'addImageDocumento'", LinearLayout.class);
        // Stored before the listener is attached, so unbind can later call
        // setOnClickListener(null) on this same view.
        addImageDocumentoView = view;
        // The library's debouncing listener drops a click that arrives while an earlier debounced
        // click is still being handled. Its enabled flag is shared by all such listeners and is
        // reset by a task posted to the main thread. Two fast taps on different buttons in this
        // screen can therefore produce only one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the only click handler here that receives the clicked view. Every other
                // handler is called with no arguments.
                target.addImageDocumentoEvent(v);
            }
        });
        target.equiClientLay = Utils.findRequiredViewAsType(source, R.id.equiClientLay, "field 'equiClientLay'", LinearLayout.class);
        target.macSelLayout = Utils.findRequiredViewAsType(source, R.id.macSelLayout, "field 'macSelLayout'", LinearLayout.class);
        target.macTextLayout = Utils.findRequiredViewAsType(source, R.id.macTextLayout, "field 'macTextLayout'", LinearLayout.class);
        target.modeloEquipamentoLayout = Utils.findRequiredViewAsType(source, R.id.modeloEquipamentoLayout, "field 'modeloEquipamentoLayout'", LinearLayout.class);
        target.dadosMapeamento = Utils.findRequiredViewAsType(source, R.id.dadosMapeamento, "field 'dadosMapeamento'", LinearLayout.class);
        // The field name and the id differ (instalacaoConluida); the binding follows the id, so
        // renaming either one needs this line updated too.
        target.instalacaoConluidaCard = Utils.findRequiredViewAsType(source, R.id.instalacaoConluida, "field 'instalacaoConluidaCard'", CardView.class);
        target.verificaConexaoCard = Utils.findRequiredViewAsType(source, R.id.verificaConexao, "field 'verificaConexaoCard'", CardView.class);
        target.imagensFechamentoCard = Utils.findRequiredViewAsType(source, R.id.imagensFechamento, "field 'imagensFechamentoCard'", CardView.class);
        target.movimentaEquipamentosCard = Utils.findRequiredViewAsType(source, R.id.movimentaEquipamentos, "field 'movimentaEquipamentosCard'", CardView.class);
        target.movimentaMateriaisCard = Utils.findRequiredViewAsType(source, R.id.movimentaMateriais, "field 'movimentaMateriaisCard'", CardView.class);
        target.observacaoFechamentoCard = Utils.findRequiredViewAsType(source, R.id.observacaoFechamento, "field 'observacaoFechamentoCard'", CardView.class);
        target.previewFechamentoCard = Utils.findRequiredViewAsType(source, R.id.previewFechamento, "field 'previewFechamentoCard'", CardView.class);
        target.assinaturaFechamentoCard = Utils.findRequiredViewAsType(source, R.id.assinaturaFechamento, "field 'assinaturaFechamentoCard'", CardView.class);
        target.visualizarOSAssinadaCard = Utils.findRequiredViewAsType(source, R.id.visualizarOSAssinada, "field 'visualizarOSAssinadaCard'", CardView.class);
        // The id gridDocumentos feeds the field gridImagens, and the cast requires a GridLayout.
        target.gridImagens = Utils.findRequiredViewAsType(source, R.id.gridDocumentos, "field 'gridImagens'", GridLayout.class);
        target.modeloOnuLayout = Utils.findRequiredViewAsType(source, R.id.modelo_onu_layout, "field 'modeloOnuLayout'", LinearLayout.class);
        // Bound as a plain field; no item-selected listener is attached here, so any reaction to a
        // selection has to be registered by the activity itself.
        target.modeloOnuSpinner = Utils.findRequiredViewAsType(source, R.id.modelo_onu, "field 'modeloOnuSpinner'", Spinner.class);
        target.tipoFechamento = Utils.findRequiredViewAsType(source, R.id.tipoFechamento, "field 'tipoFechamento'", Spinner.class);
        target.fornecedorSpinner = Utils.findRequiredViewAsType(source, R.id.fornecedor, "field 'fornecedorSpinner'", Spinner.class);
        // The id is equipamentosSpinner, but the cast demands an AutoCompleteTextView. A layout
        // that puts a Spinner under this id fails with an IllegalStateException when the screen is
        // bound.
        target.equipamentosAutoComplete = Utils.findRequiredViewAsType(source, R.id.equipamentosSpinner, "field 'equipamentosAutoComplete'", AutoCompleteTextView.class);
        // The observation EditText gets no watcher, unlike lacre, modeloEquipamento and
        // qualidadeSinal below.
        target.obsFechamentoInsCon = Utils.findRequiredViewAsType(source, R.id.obsFechamentoInsCon, "field 'obsFechamentoInsCon'", EditText.class);
        // The description names lacreModeloEquipamentoChanged because this view drives that
        // handler through a text watcher rather than a click.
        view = Utils.findRequiredView(source, R.id.lacre, "field 'lacre' and method 'lacreModeloEquipamentoChanged'");
        // EditText is required here, and the watcher below relies on the view being a TextView,
        // which EditText is.
        target.lacre = Utils.castView(view, R.id.lacre, "field 'lacre'", EditText.class);
        lacreView = view;
        // This watcher calls the target from onTextChanged, so lacreModeloEquipamentoChanged
        // receives the text with the edit applied.
        lacreTextWatcher = new TextWatcher() {
            // The start, before and count arguments are ignored. The handler only learns the full
            // current text, not which range was edited. For example, typing a fourth character
            // into "ABC" passes "ABCD", not just "D".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.lacreModeloEquipamentoChanged(s);
            }

            // Left empty because the handler only needs the text after the change; the interface
            // still requires the method.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Left empty. Any reaction to text changes lives in onTextChanged above, which runs
            // before this callback for the same edit.
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(lacreTextWatcher);
        // A second view bound to the same handler method. Both ids must exist in the layout, or
        // construction throws at this lookup.
        view = Utils.findRequiredView(source, R.id.modeloEquipamento, "field 'modeloEquipamento' and method 'lacreModeloEquipamentoChanged'");
        // Checked cast to EditText, with the field named in any failure message.
        target.modeloEquipamento = Utils.castView(view, R.id.modeloEquipamento, "field 'modeloEquipamento'", EditText.class);
        modeloEquipamentoView = view;
        // This shares the handler with the lacre watcher. Editing either field calls
        // lacreModeloEquipamentoChanged with that field's text after the edit. The handler
        // is not told which field changed, so it has to read both fields itself if it needs to
        // tell them apart.
        modeloEquipamentoTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwards the modeloEquipamento text after the edit. If lacre holds "123" and the
                // user types into modeloEquipamento, the handler receives the modeloEquipamento
                // text, not "123".
                target.lacreModeloEquipamentoChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(modeloEquipamentoTextWatcher);
        // The description links this id to qualidadeSinalChanged, the only handler in this class
        // that is fed by the signal field.
        view = Utils.findRequiredView(source, R.id.qualidadeSinal, "field 'qualidadeSinal' and method 'qualidadeSinalChanged'");
        // Cast to EditText so the activity can read and set the signal text.
        target.qualidadeSinal = Utils.castView(view, R.id.qualidadeSinal, "field 'qualidadeSinal'", EditText.class);
        qualidadeSinalView = view;
        // Like the other watchers, this calls the target from onTextChanged, with the signal value
        // as it stands after the keystroke.
        qualidadeSinalTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw CharSequence is passed without parsing. An empty field after a deletion
                // arrives as an empty sequence, so the handler must cope with text that is not a
                // number.
                target.qualidadeSinalChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(qualidadeSinalTextWatcher);
        // Bound with no watcher; edits to macOnuText trigger nothing from this class.
        target.macOnuText = Utils.findRequiredViewAsType(source, R.id.macOnuText, "field 'macOnuText'", EditText.class);
        // The text views from here to errorConexaoLabel are display targets only; this class
        // attaches nothing to them.
        target.dataHoraChegada = Utils.findRequiredViewAsType(source, R.id.dataHoraChegada, "field 'dataHoraChegada'", TextView.class);
        target.descricaoCaixa = Utils.findRequiredViewAsType(source, R.id.descricaoCaixa, "field 'descricaoCaixa'", TextView.class);
        target.descricaoSaida = Utils.findRequiredViewAsType(source, R.id.descricaoSaida, "field 'descricaoSaida'", TextView.class);
        target.macOnu = Utils.findRequiredViewAsType(source, R.id.macOnu, "field 'macOnu'", TextView.class);
        target.caixaPreview = Utils.findRequiredViewAsType(source, R.id.caixaPreview, "field 'caixaPreview'", TextView.class);
        target.saidaPreview = Utils.findRequiredViewAsType(source, R.id.saidaPreview, "field 'saidaPreview'", TextView.class);
        target.macOnuPreview = Utils.findRequiredViewAsType(source, R.id.macOnuPreview, "field 'macOnuPreview'", TextView.class);
        target.sinalPreview = Utils.findRequiredViewAsType(source, R.id.sinalPreview, "field 'sinalPreview'", TextView.class);
        target.lacrePreview = Utils.findRequiredViewAsType(source, R.id.lacrePreview, "field 'lacrePreview'", TextView.class);
        target.anexarImagemPreview = Utils.findRequiredViewAsType(source, R.id.anexarImagemPreview, "field 'anexarImagemPreview'", TextView.class);
        target.equipamentosPreview = Utils.findRequiredViewAsType(source, R.id.equipamentosPreview, "field 'equipamentosPreview'", TextView.class);
        target.materiaisPreview = Utils.findRequiredViewAsType(source, R.id.materiaisPreview, "field 'materiaisPreview'", TextView.class);
        target.observacaoPreview = Utils.findRequiredViewAsType(source, R.id.observacaoPreview, "field 'observacaoPreview'", TextView.class);
        target.errorVerificaConexao = Utils.findRequiredViewAsType(source, R.id.errorVerificaConexao, "field 'errorVerificaConexao'", TextView.class);
        target.errorConexaoLabel = Utils.findRequiredViewAsType(source, R.id.errorConexaoLabel, "field 'errorConexaoLabel'", TextView.class);
        // Both RecyclerViews are only looked up and cast; no adapter or layout manager is set
        // here.
        target.equipamentosLista = Utils.findRequiredViewAsType(source, R.id.equipamentosLista, "field 'equipamentosLista'", RecyclerView.class);
        target.materiaisLista = Utils.findRequiredViewAsType(source, R.id.materiaisLista, "field 'materiaisLista'", RecyclerView.class);
        // Image views are bound as fields only, and nothing is attached to confirmadoCaixa or
        // confirmadoSaida.
        target.confirmadoCaixa = Utils.findRequiredViewAsType(source, R.id.confirmadoCaixa, "field 'confirmadoCaixa'", ImageView.class);
        target.confirmadoSaida = Utils.findRequiredViewAsType(source, R.id.confirmadoSaida, "field 'confirmadoSaida'", ImageView.class);
        // Button bound as a field and also wired to confirmarCaixaEvent; the pattern of lookup,
        // cast, store, then attach repeats for each button below.
        view = Utils.findRequiredView(source, R.id.confirmarCaixa, "field 'confirmarCaixa' and method 'confirmarCaixaEvent'");
        target.confirmarCaixa = Utils.castView(view, R.id.confirmarCaixa, "field 'confirmarCaixa'", Button.class);
        confirmarCaixaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Called with no arguments, so the handler cannot tell which view fired and relies
                // on this one-to-one wiring.
                target.confirmarCaixaEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmarSaida, "field 'confirmarSaida' and method 'confirmarSaidaEvent'");
        target.confirmarSaida = Utils.castView(view, R.id.confirmarSaida, "field 'confirmarSaida'", Button.class);
        confirmarSaidaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmarSaidaEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.avancarImagem, "field 'avancarImagem' and method 'avancarImagemEvent'");
        target.avancarImagem = Utils.castView(view, R.id.avancarImagem, "field 'avancarImagem'", Button.class);
        avancarImagemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.avancarImagemEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.avancarObservacaoFechamento, "field 'avancarObservacaoFechamento' and method 'avancarObservacaoFechamentoEvent'");
        target.avancarObservacaoFechamento = Utils.castView(view, R.id.avancarObservacaoFechamento, "field 'avancarObservacaoFechamento'", Button.class);
        avancarObservacaoFechamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.avancarObservacaoFechamentoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.avancarAtivarPlano, "field 'avancarAtivarPlano' and method 'avancarAtivarPlanoEvent'");
        target.avancarAtivarPlano = Utils.castView(view, R.id.avancarAtivarPlano, "field 'avancarAtivarPlano'", Button.class);
        avancarAtivarPlanoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.avancarAtivarPlanoEvent();
            }
        });
        // The id and field are spelled verficarNovamente while the handler is
        // verificarNovamenteEvent. Each name is matched separately, so renaming one does not
        // rename the other.
        view = Utils.findRequiredView(source, R.id.verficarNovamente, "field 'verficarNovamente' and method 'verificarNovamenteEvent'");
        target.verficarNovamente = Utils.castView(view, R.id.verficarNovamente, "field 'verficarNovamente'", Button.class);
        verficarNovamenteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verificarNovamenteEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.avancarEquipamento, "field 'avancarEquipamento' and method 'avancarEquipamentoEvent'");
        target.avancarEquipamento = Utils.castView(view, R.id.avancarEquipamento, "field 'avancarEquipamento'", Button.class);
        avancarEquipamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.avancarEquipamentoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarMaterial, "field 'voltarMaterial' and method 'voltarMaterialEvent'");
        target.voltarMaterial = Utils.castView(view, R.id.voltarMaterial, "field 'voltarMaterial'", Button.class);
        voltarMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voltarMaterialEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.avancarMaterial, "field 'avancarMaterial' and method 'avancarMaterialEvent'");
        target.avancarMaterial = Utils.castView(view, R.id.avancarMaterial, "field 'avancarMaterial'", Button.class);
        avancarMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.avancarMaterialEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarImagem, "field 'voltarImagem' and method 'voltarImagemEvent'");
        target.voltarImagem = Utils.castView(view, R.id.voltarImagem, "field 'voltarImagem'", Button.class);
        voltarImagemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voltarImagemEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarObservacaoFechamento, "field 'voltarObservacaoFechamento' and method 'voltarObservacaoFechamentoEvent'");
        target.voltarObservacaoFechamento = Utils.castView(view, R.id.voltarObservacaoFechamento, "field 'voltarObservacaoFechamento'", Button.class);
        voltarObservacaoFechamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voltarObservacaoFechamentoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarPreviewFechamento, "field 'voltarPreviewFechamento' and method 'voltarPreviewFechamentoEvent'");
        target.voltarPreviewFechamento = Utils.castView(view, R.id.voltarPreviewFechamento, "field 'voltarPreviewFechamento'", Button.class);
        voltarPreviewFechamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voltarPreviewFechamentoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.avancarPreviewFechamento, "field 'avancarPreviewFechamento' and method 'avancarPreviewFechamentoEvent'");
        target.avancarPreviewFechamento = Utils.castView(view, R.id.avancarPreviewFechamento, "field 'avancarPreviewFechamento'", Button.class);
        avancarPreviewFechamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.avancarPreviewFechamentoEvent();
            }
        });
        // Like the other buttons, repeated quick taps on finalizarAtendimento are filtered by the
        // debouncing listener before the handler runs.
        view = Utils.findRequiredView(source, R.id.finalizarAtendimento, "field 'finalizarAtendimento' and method 'finalizarAtendimentoEvent'");
        target.finalizarAtendimento = Utils.castView(view, R.id.finalizarAtendimento, "field 'finalizarAtendimento'", Button.class);
        finalizarAtendimentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finalizarAtendimentoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.alterarCaixa, "field 'alterarCaixa' and method 'alterarCaixaEvent'");
        target.alterarCaixa = Utils.castView(view, R.id.alterarCaixa, "field 'alterarCaixa'", Button.class);
        alterarCaixaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.alterarCaixaEvent();
            }
        });
        // voltarTesteConexao and voltarVerificaConexao are bound as fields only. This class
        // attaches no click listener to them and keeps no stored view, so unbind just nulls the
        // fields.
        target.voltarTesteConexao = Utils.findRequiredViewAsType(source, R.id.voltarTesteConexao, "field 'voltarTesteConexao'", Button.class);
        target.voltarVerificaConexao = Utils.findRequiredViewAsType(source, R.id.voltarVerificaConexao, "field 'voltarVerificaConexao'", Button.class);
        view = Utils.findRequiredView(source, R.id.visualizarOS, "field 'visualizarOS' and method 'visualizarOSEvent'");
        target.visualizarOS = Utils.castView(view, R.id.visualizarOS, "field 'visualizarOS'", Button.class);
        visualizarOSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.visualizarOSEvent();
            }
        });
        // The field is fecharAtendimento but the handler is fecharEvent; the binding is by id, so
        // the names need not match.
        view = Utils.findRequiredView(source, R.id.fecharAtendimento, "field 'fecharAtendimento' and method 'fecharEvent'");
        target.fecharAtendimento = Utils.castView(view, R.id.fecharAtendimento, "field 'fecharAtendimento'", Button.class);
        fecharAtendimentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fecharEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarEquipamento, "field 'voltarEquipamento' and method 'voltarEquipamentoEvent'");
        target.voltarEquipamento = Utils.castView(view, R.id.voltarEquipamento, "field 'voltarEquipamento'", Button.class);
        voltarEquipamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voltarEquipamentoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.provisionarEquipamento, "field 'provisionarEquipamento' and method 'provisionarEquipamentoEvent'");
        target.provisionarEquipamento = Utils.castView(view, R.id.provisionarEquipamento, "field 'provisionarEquipamento'", Button.class);
        provisionarEquipamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.provisionarEquipamentoEvent();
            }
        });
        // Signature preview image, bound as a field only.
        target.previewAssinatura = Utils.findRequiredViewAsType(source, R.id.previewAssinatura, "field 'previewAssinatura'", ImageView.class);
        // Two cards bound as plain fields, which the activity can show or hide without any
        // listener here.
        target.temMovimentacaoEquipamentoCard = Utils.findRequiredViewAsType(source, R.id.temMovimentacaoEquipamento, "field 'temMovimentacaoEquipamentoCard'", CardView.class);
        target.temMovimentacaoMaterialCard = Utils.findRequiredViewAsType(source, R.id.temMovimentacaoMaterial, "field 'temMovimentacaoMaterialCard'", CardView.class);
        view = Utils.findRequiredView(source, R.id.voltarTemMovimentacaoMaterial, "field 'voltarTemMovimentacaoMaterial' and method 'voltarTemMovimentacaoMaterialEvent'");
        target.voltarTemMovimentacaoMaterial = Utils.castView(view, R.id.voltarTemMovimentacaoMaterial, "field 'voltarTemMovimentacaoMaterial'", Button.class);
        voltarTemMovimentacaoMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voltarTemMovimentacaoMaterialEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.avancarTemMovimentacaoMaterial, "field 'avancarTemMovimentacaoMaterial' and method 'avancarTemMovimentacaoMaterialEvent'");
        target.avancarTemMovimentacaoMaterial = Utils.castView(view, R.id.avancarTemMovimentacaoMaterial, "field 'avancarTemMovimentacaoMaterial'", Button.class);
        avancarTemMovimentacaoMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.avancarTemMovimentacaoMaterialEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.voltarTemMovimentacao, "field 'voltarTemMovimentacao' and method 'voltarTemMovimentacaoEvent'");
        target.voltarTemMovimentacao = Utils.castView(view, R.id.voltarTemMovimentacao, "field 'voltarTemMovimentacao'", Button.class);
        voltarTemMovimentacaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voltarTemMovimentacaoEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.avancarTemMovimentacao, "field 'avancarTemMovimentacao' and method 'avancarTemMovimentacaoEvent'");
        target.avancarTemMovimentacao = Utils.castView(view, R.id.avancarTemMovimentacao, "field 'avancarTemMovimentacao'", Button.class);
        avancarTemMovimentacaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.avancarTemMovimentacaoEvent();
            }
        });
        // The two radio groups and their buttons are bound with no change listener. Reading which
        // option is checked is left to code that queries these fields.
        target.groupSimNaoMaterial = Utils.findRequiredViewAsType(source, R.id.groupSimNaoMaterial, "field 'groupSimNaoMaterial'", RadioGroup.class);
        target.simMovMaterial = Utils.findRequiredViewAsType(source, R.id.simMovMaterial, "field 'simMovMaterial'", RadioButton.class);
        target.naoMovMaterial = Utils.findRequiredViewAsType(source, R.id.naoMovMaterial, "field 'naoMovMaterial'", RadioButton.class);
        target.groupSimNao = Utils.findRequiredViewAsType(source, R.id.groupSimNao, "field 'groupSimNao'", RadioGroup.class);
        target.simMov = Utils.findRequiredViewAsType(source, R.id.simMov, "field 'simMov'", RadioButton.class);
        target.naoMov = Utils.findRequiredViewAsType(source, R.id.naoMov, "field 'naoMov'", RadioButton.class);
        // The handler name importarMacPppoeEvent differs from the id importarMacPpoe, and the
        // binding uses each as written.
        view = Utils.findRequiredView(source, R.id.importarMacPpoe, "field 'importarMacPpoe' and method 'importarMacPppoeEvent'");
        target.importarMacPpoe = Utils.castView(view, R.id.importarMacPpoe, "field 'importarMacPpoe'", Button.class);
        importarMacPpoeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.importarMacPppoeEvent();
            }
        });
        // Bound only for its click; the description names just the method because no activity
        // field receives this view.
        view = Utils.findRequiredView(source, R.id.addEquipamento, "method 'adicionaEquipamentoEvent'");
        addEquipamentoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Runs only if the debouncing listener lets the click through.
                target.adicionaEquipamentoEvent();
            }
        });
        // Method-only binding. The id must still exist under source, since a required lookup
        // throws when it is missing.
        view = Utils.findRequiredView(source, R.id.avancarTesteConexao, "method 'avancarTesteEvent'");
        avancarTesteConexaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Handler name avancarTesteEvent, wired to the avancarTesteConexao id.
                target.avancarTesteEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.assinarNovamente, "method 'assinarNovamenteEvent'");
        assinarNovamenteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.assinarNovamenteEvent();
            }
        });
        // Method-only binding for the speed test trigger, with no activity field.
        view = Utils.findRequiredView(source, R.id.testeVelocidade, "method 'iniciarTesteVelocidade'");
        testeVelocidadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iniciarTesteVelocidade();
            }
        });
        // Method-only binding for testeConectividade, with the same debounce and required lookup
        // as the others.
        view = Utils.findRequiredView(source, R.id.testeConectividade, "method 'iniciarTesteConectividade'");
        testeConectividadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iniciarTesteConectividade();
            }
        });
        // Method-only binding for selecionarOnu.
        view = Utils.findRequiredView(source, R.id.selecionarOnu, "method 'selecionarOnuEvent'");
        selecionarOnuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selecionarOnuEvent();
            }
        });
        // Two separate ids call two separate handlers, abrirLeitorEvent and
        // abrirLeitorMovEquipEvent, so the views can be told apart.
        view = Utils.findRequiredView(source, R.id.abrirLeitorCodBarras, "method 'abrirLeitorEvent'");
        abrirLeitorCodBarrasView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.abrirLeitorEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.abrirLeitorCodBarrasMov, "method 'abrirLeitorMovEquipEvent'");
        abrirLeitorCodBarrasMovView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.abrirLeitorMovEquipEvent();
            }
        });
        // The id movimentaMaterial calls selecionarMaterialEvent. This is not the same as the
        // movimentaMateriais card bound earlier as a field.
        view = Utils.findRequiredView(source, R.id.movimentaMaterial, "method 'selecionarMaterialEvent'");
        movimentaMaterialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selecionarMaterialEvent();
            }
        });
        // Last wired view; its stored reference is the last one cleared in unbind.
        view = Utils.findRequiredView(source, R.id.reprovisionar, "method 'reprovisionarEquipamentoEvent'");
        reprovisionarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reprovisionarEquipamentoEvent();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity can still be reached for clearing after the field is
        // nulled below.
        FechInstFibraActivity target = this.target;
        // A second call finds target already null and throws here before touching anything, so
        // listeners are never detached twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a reentrant or repeated unbind is rejected even while the clearing
        // below is still in progress.
        this.target = null;

        // Nulls each activity field that the constructor assigned, so the activity no longer holds
        // the views. Code that reads these fields after unbind gets null.
        target.drawer = null;
        target.toolbar = null;
        target.testeConexaoLayout = null;
        target.addImageDocumento = null;
        target.equiClientLay = null;
        target.macSelLayout = null;
        target.macTextLayout = null;
        target.modeloEquipamentoLayout = null;
        target.dadosMapeamento = null;
        target.instalacaoConluidaCard = null;
        target.verificaConexaoCard = null;
        target.imagensFechamentoCard = null;
        target.movimentaEquipamentosCard = null;
        target.movimentaMateriaisCard = null;
        target.observacaoFechamentoCard = null;
        target.previewFechamentoCard = null;
        target.assinaturaFechamentoCard = null;
        target.visualizarOSAssinadaCard = null;
        target.gridImagens = null;
        target.modeloOnuLayout = null;
        target.modeloOnuSpinner = null;
        target.tipoFechamento = null;
        target.fornecedorSpinner = null;
        target.equipamentosAutoComplete = null;
        target.obsFechamentoInsCon = null;
        target.lacre = null;
        target.modeloEquipamento = null;
        target.qualidadeSinal = null;
        target.macOnuText = null;
        target.dataHoraChegada = null;
        target.descricaoCaixa = null;
        target.descricaoSaida = null;
        target.macOnu = null;
        target.caixaPreview = null;
        target.saidaPreview = null;
        target.macOnuPreview = null;
        target.sinalPreview = null;
        target.lacrePreview = null;
        target.anexarImagemPreview = null;
        target.equipamentosPreview = null;
        target.materiaisPreview = null;
        target.observacaoPreview = null;
        target.errorVerificaConexao = null;
        target.errorConexaoLabel = null;
        target.equipamentosLista = null;
        target.materiaisLista = null;
        target.confirmadoCaixa = null;
        target.confirmadoSaida = null;
        target.confirmarCaixa = null;
        target.confirmarSaida = null;
        target.avancarImagem = null;
        target.avancarObservacaoFechamento = null;
        target.avancarAtivarPlano = null;
        target.verficarNovamente = null;
        target.avancarEquipamento = null;
        target.voltarMaterial = null;
        target.avancarMaterial = null;
        target.voltarImagem = null;
        target.voltarObservacaoFechamento = null;
        target.voltarPreviewFechamento = null;
        target.avancarPreviewFechamento = null;
        target.finalizarAtendimento = null;
        target.alterarCaixa = null;
        // These two buttons never got a listener, so nulling the fields is all their cleanup
        // needs.
        target.voltarTesteConexao = null;
        target.voltarVerificaConexao = null;
        target.visualizarOS = null;
        target.fecharAtendimento = null;
        target.voltarEquipamento = null;
        target.provisionarEquipamento = null;
        target.previewAssinatura = null;
        target.temMovimentacaoEquipamentoCard = null;
        target.temMovimentacaoMaterialCard = null;
        target.voltarTemMovimentacaoMaterial = null;
        target.avancarTemMovimentacaoMaterial = null;
        target.voltarTemMovimentacao = null;
        target.avancarTemMovimentacao = null;
        target.groupSimNaoMaterial = null;
        target.simMovMaterial = null;
        target.naoMovMaterial = null;
        target.groupSimNao = null;
        target.simMov = null;
        target.naoMov = null;
        // Last field cleared; method-only views had no activity field to clear.
        target.importarMacPpoe = null;

        // Detaches the click listener by setting null on the stored view, then drops this object's
        // reference to it. Each stored click view below follows the same two steps.
        addImageDocumentoView.setOnClickListener(null);
        addImageDocumentoView = null;
        ((TextView) lacreView).removeTextChangedListener(lacreTextWatcher);
        // Both the watcher and the view reference are dropped, so this object keeps no path to the
        // layout.
        lacreTextWatcher = null;
        lacreView = null;
        ((TextView) modeloEquipamentoView).removeTextChangedListener(modeloEquipamentoTextWatcher);
        modeloEquipamentoTextWatcher = null;
        modeloEquipamentoView = null;
        ((TextView) qualidadeSinalView).removeTextChangedListener(qualidadeSinalTextWatcher);
        qualidadeSinalTextWatcher = null;
        qualidadeSinalView = null;
        // The views are detached in the order they were bound, but the order has no effect because
        // each listener is independent.
        confirmarCaixaView.setOnClickListener(null);
        confirmarCaixaView = null;
        confirmarSaidaView.setOnClickListener(null);
        confirmarSaidaView = null;
        avancarImagemView.setOnClickListener(null);
        avancarImagemView = null;
        avancarObservacaoFechamentoView.setOnClickListener(null);
        avancarObservacaoFechamentoView = null;
        avancarAtivarPlanoView.setOnClickListener(null);
        avancarAtivarPlanoView = null;
        verficarNovamenteView.setOnClickListener(null);
        verficarNovamenteView = null;
        avancarEquipamentoView.setOnClickListener(null);
        avancarEquipamentoView = null;
        voltarMaterialView.setOnClickListener(null);
        voltarMaterialView = null;
        avancarMaterialView.setOnClickListener(null);
        avancarMaterialView = null;
        voltarImagemView.setOnClickListener(null);
        voltarImagemView = null;
        voltarObservacaoFechamentoView.setOnClickListener(null);
        voltarObservacaoFechamentoView = null;
        voltarPreviewFechamentoView.setOnClickListener(null);
        voltarPreviewFechamentoView = null;
        avancarPreviewFechamentoView.setOnClickListener(null);
        avancarPreviewFechamentoView = null;
        finalizarAtendimentoView.setOnClickListener(null);
        finalizarAtendimentoView = null;
        alterarCaixaView.setOnClickListener(null);
        alterarCaixaView = null;
        visualizarOSView.setOnClickListener(null);
        visualizarOSView = null;
        fecharAtendimentoView.setOnClickListener(null);
        fecharAtendimentoView = null;
        voltarEquipamentoView.setOnClickListener(null);
        voltarEquipamentoView = null;
        provisionarEquipamentoView.setOnClickListener(null);
        provisionarEquipamentoView = null;
        voltarTemMovimentacaoMaterialView.setOnClickListener(null);
        voltarTemMovimentacaoMaterialView = null;
        avancarTemMovimentacaoMaterialView.setOnClickListener(null);
        avancarTemMovimentacaoMaterialView = null;
        voltarTemMovimentacaoView.setOnClickListener(null);
        voltarTemMovimentacaoView = null;
        avancarTemMovimentacaoView.setOnClickListener(null);
        avancarTemMovimentacaoView = null;
        importarMacPpoeView.setOnClickListener(null);
        importarMacPpoeView = null;
        // Method-only views are also detached. This object was their only stored reference, so
        // nulling it is the last link this class holds.
        addEquipamentoView.setOnClickListener(null);
        addEquipamentoView = null;
        avancarTesteConexaoView.setOnClickListener(null);
        avancarTesteConexaoView = null;
        assinarNovamenteView.setOnClickListener(null);
        assinarNovamenteView = null;
        testeVelocidadeView.setOnClickListener(null);
        testeVelocidadeView = null;
        testeConectividadeView.setOnClickListener(null);
        testeConectividadeView = null;
        selecionarOnuView.setOnClickListener(null);
        selecionarOnuView = null;
        abrirLeitorCodBarrasView.setOnClickListener(null);
        abrirLeitorCodBarrasView = null;
        abrirLeitorCodBarrasMovView.setOnClickListener(null);
        abrirLeitorCodBarrasMovView = null;
        movimentaMaterialView.setOnClickListener(null);
        movimentaMaterialView = null;
        // Last step: once this runs, this object holds no views, watchers or target, and a further
        // unbind throws at the guard above.
        reprovisionarView.setOnClickListener(null);
        reprovisionarView = null;
    }
}
