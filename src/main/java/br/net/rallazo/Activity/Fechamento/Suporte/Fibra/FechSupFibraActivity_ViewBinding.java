/*
 * Connects the fields and event methods of FechSupFibraActivity to the views of an inflated
 * layout, and later undoes that connection through ButterKnife's Unbinder. The constructor looks
 * up each id under source, casts the view to the declared widget class and stores it in the
 * matching field of target. For interactive views it also attaches a click listener or text
 * watcher that calls back into target. The binding keeps its own reference to every view that got
 * a listener, and to both text watchers, so unbind can detach exactly those listeners after
 * clearing target's fields. unbind works once per instance, and a second call throws.
 */
package br.net.rallazo.Activity.Fechamento.Suporte.Fibra;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implementing Unbinder lets whoever holds this object release every binding below through the
 * single unbind method, without knowing this concrete class or the long list of views it touched.
 */
public class FechSupFibraActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. Its being null is the only thing
   * unbind checks to detect a repeated call, so nothing else may reset it.
   */
  private FechSupFibraActivity target;

  /**
   * Each View field below keeps a view that received a listener in the constructor, so unbind can
   * reach the same instance again to detach it. Views bound without any listener need no such
   * field, because clearing target's field is enough for them.
   */
  private View viewAddImageDocumento;

  private View viewLacre;

  /**
   * The watcher object itself is kept because removeTextChangedListener removes by identity.
   * Building a new TextWatcher in unbind would not match the one that was added, and the original
   * would stay attached to the EditText.
   */
  private TextWatcher lacreTextWatcher;

  private View viewModeloEquipamento;

  /**
   * Kept for the same identity-based removal as lacreTextWatcher, and paired with
   * viewModeloEquipamento, which is the view it was added to.
   */
  private TextWatcher modeloEquipamentoTextWatcher;

  private View viewConfirmarCaixa;

  private View viewConfirmarSaida;

  private View viewAvancarImagem;

  private View viewAvancarObservacaoFechamento;

  private View viewAvancarDadosMapeamento;

  /**
   * The field and the layout id are spelled verficarNovamente, while the handler it drives is
   * verificarNovamenteEvent, so a text search for one spelling will miss the other.
   */
  private View viewVerficarNovamente;

  private View viewAvancarEquipamento;

  private View viewVoltarMaterial;

  private View viewAvancarMaterial;

  private View viewVoltarImagem;

  private View viewVoltarObservacaoFechamento;

  private View viewVoltarPreviewFechamento;

  private View viewAvancarPreviewFechamento;

  private View viewFinalizarAtendimento;

  private View viewAlterarCaixa;

  private View viewVoltarTemMovimentacao;

  private View viewAvancarTemMovimentacao;

  private View viewVoltarEquipamentoCliente;

  private View viewAvancarEquipamentoCliente;

  private View viewVoltarTesteConexao;

  /**
   * This view and viewVoltarTesteConexao are two separate buttons whose listeners both end in
   * voltarTesteConexaoEvent. Each still needs its own field because each got its own listener
   * object.
   */
  private View viewVoltarVerificaConexao;

  private View viewTrocouEquipamento;

  private View viewVerificarEquipamento;

  private View viewProvisionarEquipamento;

  private View viewCriarEquipamento;

  private View viewVoltarTemMovimentacaoMaterial;

  private View viewAvancarTemMovimentacaoMaterial;

  private View viewVoltarTemMovimentacaoEquiCliente;

  private View viewAvancarTemMovimentacaoEquiCliente;

  /**
   * From this field to viewFecharAtendimento, each view has a click handler but no field in
   * target. This binding object therefore holds the only direct reference to them outside the view
   * tree, and unbind needs these fields to clear their listeners.
   */
  private View viewAvancarTesteConexao;

  private View viewVoltarEquipamento;

  private View viewAssinarNovamente;

  private View viewAbrirLeitorCodBarras;

  private View viewAddEquipamento;

  private View viewMovimentaMaterial;

  private View viewAbrirLeitorCodBarrasMov;

  private View viewAddEquipamentoCliente;

  private View viewSelecionarOnu;

  private View viewVisualizarOS;

  private View viewFecharAtendimento;

  /**
   * Must run on the main thread, since it reads views and attaches listeners. source is the root
   * under which every id is searched, and target receives both the bound fields and the event
   * calls. If an id is missing from source, or a view is not of the expected class, the
   * constructor throws partway. target then keeps the fields assigned before that point, and no
   * binding object is returned to unbind them.
   */
  @UiThread
  public FechSupFibraActivity_ViewBinding(final FechSupFibraActivity target, View source) {
    // Stored only so unbind can find target later. The listeners below capture the final
    // constructor parameter instead, which is why they keep calling the activity until unbind
    // removes them.
    this.target = target;

    // Reused for every view that gets a listener. The raw view is fetched, cast into target's
    // field, and then also saved in this binding's own field for unbind.
    View view;
    // findRequiredViewAsType combines lookup and cast. The quoted description is used only in the
    // exception message when the id is absent or the class does not match, so it should name the
    // field correctly for debugging.
    target.drawer = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.modeloOnuLayout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.modelo_onu_layout, "field 'modeloOnuLayout'", LinearLayout.class);
    target.modeloOnuSpinner = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.modelo_onu, "field 'modeloOnuSpinner'", Spinner.class);
    target.testeConexaoLayout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.testeConexaoLayout, "field 'testeConexaoLayout'", LinearLayout.class);
    // For views that also get a handler, lookup and cast are split so the uncast View can be kept
    // for unbind. The description names both the field and the method, so a failure message points
    // at both sides of the binding.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.addImageDocumento, "field 'addImageDocumento' and method 'addImageDocumentoEvent'");
    target.addImageDocumento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.addImageDocumento, "field 'addImageDocumento'", LinearLayout.class);
    viewAddImageDocumento = view;
    // This is the only click listener here that passes the clicked View to its handler. Every
    // other handler in this class is called with no arguments, so changing
    // addImageDocumentoEvent's signature means changing this call too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addImageDocumentoEvent(v);
      }
    });
    // Layouts bound from here on get no listeners. Showing or hiding them is left entirely to the
    // activity, which reaches them through the fields set here.
    target.geraCobrancaLayout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.geraCobrancaLayout, "field 'geraCobrancaLayout'", LinearLayout.class);
    target.servicoCobrancaLayout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.servicoCobrancaLayout, "field 'servicoCobrancaLayout'", LinearLayout.class);
    target.macSelLayout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.macSelLayout, "field 'macSelLayout'", LinearLayout.class);
    target.macTextLayout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.macTextLayout, "field 'macTextLayout'", LinearLayout.class);
    target.dadosMapeamento1Layout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.dadosMapeamento1Layout, "field 'dadosMapeamento1Layout'", LinearLayout.class);
    target.dadosMapeamento2Layout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.dadosMapeamento2Layout, "field 'dadosMapeamento2Layout'", LinearLayout.class);
    // dadosMapeamento3Layout is the one ConstraintLayout among the five dadosMapeamento layouts.
    // If its element in the layout XML became a LinearLayout, or the reverse, the cast would fail
    // when the activity binds.
    target.dadosMapeamento3Layout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.dadosMapeamento3Layout, "field 'dadosMapeamento3Layout'", ConstraintLayout.class);
    target.dadosMapeamento4Layout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.dadosMapeamento4Layout, "field 'dadosMapeamento4Layout'", LinearLayout.class);
    target.dadosMapeamento5Layout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.dadosMapeamento5Layout, "field 'dadosMapeamento5Layout'", LinearLayout.class);
    target.modeloEquipamentoLayout = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.modeloEquipamentoLayout, "field 'modeloEquipamentoLayout'", LinearLayout.class);
    // The card fields use ids without the Card suffix. For example, R.id.dadosMapeamento binds to
    // dadosMapeamentoCard, so renaming a field does not require renaming the id, and the reverse
    // also holds.
    target.dadosMapeamentoCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.dadosMapeamento, "field 'dadosMapeamentoCard'", CardView.class);
    target.verificaConexaoCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.verificaConexao, "field 'verificaConexaoCard'", CardView.class);
    target.imagensFechamentoCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.imagensFechamento, "field 'imagensFechamentoCard'", CardView.class);
    target.movimentaEquipamentosCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.movimentaEquipamentos, "field 'movimentaEquipamentosCard'", CardView.class);
    target.movimentaMateriaisCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.movimentaMateriais, "field 'movimentaMateriaisCard'", CardView.class);
    target.observacaoFechamentoCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.observacaoFechamento, "field 'observacaoFechamentoCard'", CardView.class);
    target.previewFechamentoCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.previewFechamento, "field 'previewFechamentoCard'", CardView.class);
    target.assinaturaFechamentoCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.assinaturaFechamento, "field 'assinaturaFechamentoCard'", CardView.class);
    target.temMovimentacaoEquipamentoCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.temMovimentacaoEquipamento, "field 'temMovimentacaoEquipamentoCard'", CardView.class);
    target.movimentaEquipamentosClienteCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.movimentaEquipamentosCliente, "field 'movimentaEquipamentosClienteCard'", CardView.class);
    target.visualizarOSAssinadaCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.visualizarOSAssinada, "field 'visualizarOSAssinadaCard'", CardView.class);
    // gridImagens is looked up by the id gridDocumentos. Renaming either the field or the id must
    // keep this pairing, or the lookup throws at bind time.
    target.gridImagens = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.gridDocumentos, "field 'gridImagens'", GridLayout.class);
    // No listener is attached to groupSimNao, simMov or naoMov here. The activity must read or
    // observe their checked state itself. The same holds for the two other radio groups bound
    // further down.
    target.groupSimNao = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.groupSimNao, "field 'groupSimNao'", RadioGroup.class);
    target.simMov = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.simMov, "field 'simMov'", RadioButton.class);
    target.naoMov = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.naoMov, "field 'naoMov'", RadioButton.class);
    // The five spinners are bound without item-selected listeners. Any reaction to a selection has
    // to be wired by the activity after binding, on the fields set here.
    target.tipoFechamento = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.tipoFechamento, "field 'tipoFechamento'", Spinner.class);
    target.servicoCobranca = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.servicoCobranca, "field 'servicoCobranca'", Spinner.class);
    target.cobrancaServico = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.cobrancaServico, "field 'cobrancaServico'", Spinner.class);
    target.equipamentoCliente = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.equipamentoCliente, "field 'equipamentoCliente'", Spinner.class);
    target.fornecedorSpinner = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.fornecedor, "field 'fornecedorSpinner'", Spinner.class);
    // equipamentosAutoComplete is bound from the id equipamentosSpinner but cast to
    // AutoCompleteTextView. The layout element must therefore be that class or a subclass,
    // whatever the id suggests, or the cast throws.
    target.equipamentosAutoComplete = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.equipamentosSpinner, "field 'equipamentosAutoComplete'", AutoCompleteTextView.class);
    target.obsFechamentoInsCon = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.obsFechamentoInsCon, "field 'obsFechamentoInsCon'", EditText.class);
    // lacre gets a text watcher instead of a click listener. The uncast view is still kept in
    // viewLacre, because unbind must remove that watcher from the same TextView.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.lacre, "field 'lacre' and method 'lacreModeloEquipamentoChanged'");
    target.lacre = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.lacre, "field 'lacre'", EditText.class);
    viewLacre = view;
    // A separate anonymous watcher is created for each watched field. Sharing one instance would
    // make the identity-based removal in unbind detach it from one field only.
    lacreTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards anything, passing the CharSequence it receives.
        // beforeTextChanged and afterTextChanged are left empty. The lacre and modeloEquipamento
        // fields both call lacreModeloEquipamentoChanged, so that method cannot tell which field
        // changed from its argument alone.
        target.lacreModeloEquipamentoChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(lacreTextWatcher);
    // macOnuText is only bound. Unlike lacre and modeloEquipamento it gets no watcher, so typing
    // in it never reaches lacreModeloEquipamentoChanged.
    target.macOnuText = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.macOnuText, "field 'macOnuText'", EditText.class);
    // Same pattern as lacre. The description names lacreModeloEquipamentoChanged again, because
    // both fields are wired to that single method.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.modeloEquipamento, "field 'modeloEquipamento' and method 'lacreModeloEquipamentoChanged'");
    target.modeloEquipamento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.modeloEquipamento, "field 'modeloEquipamento'", EditText.class);
    viewModeloEquipamento = view;
    modeloEquipamentoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same routing as the lacre watcher: this field also calls lacreModeloEquipamentoChanged
        // from onTextChanged, so a change to that method affects both inputs.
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
    // The TextViews from here to lacrePreview receive no listeners. They are plain fields on
    // target, and any text shown in them comes from code outside this binding.
    target.dataHoraChegada = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.dataHoraChegada, "field 'dataHoraChegada'", TextView.class);
    target.descricaoCaixa = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.descricaoCaixa, "field 'descricaoCaixa'", TextView.class);
    target.descricaoSaida = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.descricaoSaida, "field 'descricaoSaida'", TextView.class);
    target.macOnu = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.macOnu, "field 'macOnu'", TextView.class);
    target.caixaPreview = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.caixaPreview, "field 'caixaPreview'", TextView.class);
    target.saidaPreview = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.saidaPreview, "field 'saidaPreview'", TextView.class);
    target.macOnuPreview = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.macOnuPreview, "field 'macOnuPreview'", TextView.class);
    target.sinalPreview = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.sinalPreview, "field 'sinalPreview'", TextView.class);
    target.anexarImagemPreview = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.anexarImagemPreview, "field 'anexarImagemPreview'", TextView.class);
    target.equipamentosPreview = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.equipamentosPreview, "field 'equipamentosPreview'", TextView.class);
    target.materiaisPreview = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.materiaisPreview, "field 'materiaisPreview'", TextView.class);
    target.observacaoPreview = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.observacaoPreview, "field 'observacaoPreview'", TextView.class);
    target.errorVerificaConexao = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.errorVerificaConexao, "field 'errorVerificaConexao'", TextView.class);
    target.errorConexaoLabel = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.errorConexaoLabel, "field 'errorConexaoLabel'", TextView.class);
    target.equipamentosClientePreview = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.equipamentosClientePreview, "field 'equipamentosClientePreview'", TextView.class);
    target.lacrePreview = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.lacrePreview, "field 'lacrePreview'", TextView.class);
    // The three RecyclerViews are bound without an adapter or layout manager. Until the activity
    // sets both, a RecyclerView lays out no items.
    target.equipamentosLista = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.equipamentosLista, "field 'equipamentosLista'", RecyclerView.class);
    target.materiaisLista = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.materiaisLista, "field 'materiaisLista'", RecyclerView.class);
    target.equipamentosClienteLista = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.equipamentosClienteLista, "field 'equipamentosClienteLista'", RecyclerView.class);
    // confirmadoCaixa and confirmadoSaida are ImageViews with no listeners. Only the
    // confirmarCaixa and confirmarSaida buttons below react to taps.
    target.confirmadoCaixa = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.confirmadoCaixa, "field 'confirmadoCaixa'", ImageView.class);
    target.confirmadoSaida = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.confirmadoSaida, "field 'confirmadoSaida'", ImageView.class);
    // confirmarCaixa is cast to Button, so replacing it in the layout with a view that is not a
    // Button would throw here, even though the listener itself would work on any View.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.confirmarCaixa, "field 'confirmarCaixa' and method 'confirmarCaixaEvent'");
    target.confirmarCaixa = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.confirmarCaixa, "field 'confirmarCaixa'", Button.class);
    viewConfirmarCaixa = view;
    // ButterKnife's DebouncingOnClickListener turns onClick into doClick and ignores a further
    // click that arrives before the pending one has been handled. A double tap therefore normally
    // runs confirmarCaixaEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The View argument is dropped. The handler must use target.confirmarCaixa if it needs the
        // button, for example to disable it.
        target.confirmarCaixaEvent();
      }
    });
    // The confirmarSaida button follows the same lookup, cast, store and listen sequence as
    // confirmarCaixa. Its handler is confirmarSaidaEvent, with no arguments.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.confirmarSaida, "field 'confirmarSaida' and method 'confirmarSaidaEvent'");
    target.confirmarSaida = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.confirmarSaida, "field 'confirmarSaida'", Button.class);
    viewConfirmarSaida = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmarSaidaEvent();
      }
    });
    // The avancar and voltar buttons bound from here on each map one-to-one to a same-named Event
    // method on target. The exceptions are the pairs noted where they occur.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.avancarImagem, "field 'avancarImagem' and method 'avancarImagemEvent'");
    target.avancarImagem = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.avancarImagem, "field 'avancarImagem'", Button.class);
    viewAvancarImagem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avancarImagemEvent();
      }
    });
    // avancarObservacaoFechamento and voltarObservacaoFechamento, bound further down, are separate
    // views with separate handlers. Each gets its own listener and its own field in target.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.avancarObservacaoFechamento, "field 'avancarObservacaoFechamento' and method 'avancarObservacaoFechamentoEvent'");
    target.avancarObservacaoFechamento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.avancarObservacaoFechamento, "field 'avancarObservacaoFechamento'", Button.class);
    viewAvancarObservacaoFechamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avancarObservacaoFechamentoEvent();
      }
    });
    // avancarDadosMapeamento is bound like the other avancar buttons. Its handler takes no
    // arguments and has to read the mapping layouts through target's fields.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.avancarDadosMapeamento, "field 'avancarDadosMapeamento' and method 'avancarDadosMapeamentoEvent'");
    target.avancarDadosMapeamento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.avancarDadosMapeamento, "field 'avancarDadosMapeamento'", Button.class);
    viewAvancarDadosMapeamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avancarDadosMapeamentoEvent();
      }
    });
    // The id and field use the spelling verficarNovamente, while the method is
    // verificarNovamenteEvent. The description string records both, so a mismatch shows up in the
    // bind error message.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.verficarNovamente, "field 'verficarNovamente' and method 'verificarNovamenteEvent'");
    target.verficarNovamente = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.verficarNovamente, "field 'verficarNovamente'", Button.class);
    viewVerficarNovamente = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verificarNovamenteEvent();
      }
    });
    // avancarEquipamento has a field in target. The voltarEquipamento button further down does
    // not, so the activity can reach only the first through a field.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.avancarEquipamento, "field 'avancarEquipamento' and method 'avancarEquipamentoEvent'");
    target.avancarEquipamento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.avancarEquipamento, "field 'avancarEquipamento'", Button.class);
    viewAvancarEquipamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avancarEquipamentoEvent();
      }
    });
    // voltarMaterial and avancarMaterial are bound one after the other. Each gets its own
    // DebouncingOnClickListener instance, but the debounce applies across them, so a rapid tap on
    // both normally runs only the first handler.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.voltarMaterial, "field 'voltarMaterial' and method 'voltarMaterialEvent'");
    target.voltarMaterial = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.voltarMaterial, "field 'voltarMaterial'", Button.class);
    viewVoltarMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voltarMaterialEvent();
      }
    });
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.avancarMaterial, "field 'avancarMaterial' and method 'avancarMaterialEvent'");
    target.avancarMaterial = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.avancarMaterial, "field 'avancarMaterial'", Button.class);
    viewAvancarMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avancarMaterialEvent();
      }
    });
    // voltarImagem has a field in target and its own handler, voltarImagemEvent. It mirrors
    // avancarImagem, which was bound earlier.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.voltarImagem, "field 'voltarImagem' and method 'voltarImagemEvent'");
    target.voltarImagem = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.voltarImagem, "field 'voltarImagem'", Button.class);
    viewVoltarImagem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voltarImagemEvent();
      }
    });
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.voltarObservacaoFechamento, "field 'voltarObservacaoFechamento' and method 'voltarObservacaoFechamentoEvent'");
    target.voltarObservacaoFechamento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.voltarObservacaoFechamento, "field 'voltarObservacaoFechamento'", Button.class);
    viewVoltarObservacaoFechamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voltarObservacaoFechamentoEvent();
      }
    });
    // The preview step has a back and a forward button bound in sequence. Their handlers are
    // distinct methods on target and do not call each other here.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.voltarPreviewFechamento, "field 'voltarPreviewFechamento' and method 'voltarPreviewFechamentoEvent'");
    target.voltarPreviewFechamento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.voltarPreviewFechamento, "field 'voltarPreviewFechamento'", Button.class);
    viewVoltarPreviewFechamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voltarPreviewFechamentoEvent();
      }
    });
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.avancarPreviewFechamento, "field 'avancarPreviewFechamento' and method 'avancarPreviewFechamentoEvent'");
    target.avancarPreviewFechamento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.avancarPreviewFechamento, "field 'avancarPreviewFechamento'", Button.class);
    viewAvancarPreviewFechamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avancarPreviewFechamentoEvent();
      }
    });
    // finalizarAtendimento calls finalizarAtendimentoEvent. This is a different method from
    // fecharEvent, which the fecharAtendimento view calls near the end of the constructor.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.finalizarAtendimento, "field 'finalizarAtendimento' and method 'finalizarAtendimentoEvent'");
    target.finalizarAtendimento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.finalizarAtendimento, "field 'finalizarAtendimento'", Button.class);
    viewFinalizarAtendimento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finalizarAtendimentoEvent();
      }
    });
    // alterarCaixa gets a field in target and a click handler. The guideline the activity uses
    // with it is bound separately, under a different id.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.alterarCaixa, "field 'alterarCaixa' and method 'alterarCaixaEvent'");
    target.alterarCaixa = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.alterarCaixa, "field 'alterarCaixa'", Button.class);
    viewAlterarCaixa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.alterarCaixaEvent();
      }
    });
    // The TemMovimentacao back and forward buttons for equipment are bound here. The matching
    // pairs for Material and EquiCliente are bound later, after their cards.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.voltarTemMovimentacao, "field 'voltarTemMovimentacao' and method 'voltarTemMovimentacaoEvent'");
    target.voltarTemMovimentacao = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.voltarTemMovimentacao, "field 'voltarTemMovimentacao'", Button.class);
    viewVoltarTemMovimentacao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voltarTemMovimentacaoEvent();
      }
    });
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.avancarTemMovimentacao, "field 'avancarTemMovimentacao' and method 'avancarTemMovimentacaoEvent'");
    target.avancarTemMovimentacao = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.avancarTemMovimentacao, "field 'avancarTemMovimentacao'", Button.class);
    viewAvancarTemMovimentacao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avancarTemMovimentacaoEvent();
      }
    });
    // The EquipamentoCliente back and forward buttons map to voltarEquipamentoClienteEvent and
    // avancarEquipamentoClienteEvent respectively.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.voltarEquipamentoCliente, "field 'voltarEquipamentoCliente' and method 'voltarEquipamentoClienteEvent'");
    target.voltarEquipamentoCliente = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.voltarEquipamentoCliente, "field 'voltarEquipamentoCliente'", Button.class);
    viewVoltarEquipamentoCliente = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voltarEquipamentoClienteEvent();
      }
    });
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.avancarEquipamentoCliente, "field 'avancarEquipamentoCliente' and method 'avancarEquipamentoClienteEvent'");
    target.avancarEquipamentoCliente = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.avancarEquipamentoCliente, "field 'avancarEquipamentoCliente'", Button.class);
    viewAvancarEquipamentoCliente = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avancarEquipamentoClienteEvent();
      }
    });
    // voltarTesteConexao calls voltarTesteConexaoEvent. The next binding attaches the same method
    // to a second button.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.voltarTesteConexao, "field 'voltarTesteConexao' and method 'voltarTesteConexaoEvent'");
    target.voltarTesteConexao = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.voltarTesteConexao, "field 'voltarTesteConexao'", Button.class);
    viewVoltarTesteConexao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voltarTesteConexaoEvent();
      }
    });
    // The description says method voltarTesteConexaoEvent. Both back buttons therefore run the
    // same handler, which cannot tell from its arguments which one was pressed.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.voltarVerificaConexao, "field 'voltarVerificaConexao' and method 'voltarTesteConexaoEvent'");
    target.voltarVerificaConexao = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.voltarVerificaConexao, "field 'voltarVerificaConexao'", Button.class);
    viewVoltarVerificaConexao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voltarTesteConexaoEvent();
      }
    });
    // trocouEquipamento is a Button with its own field and handler. Like most handlers here,
    // trocouEquipamentoEvent receives no View.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.trocouEquipamento, "field 'trocouEquipamento' and method 'trocouEquipamentoEvent'");
    target.trocouEquipamento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.trocouEquipamento, "field 'trocouEquipamento'", Button.class);
    viewTrocouEquipamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.trocouEquipamentoEvent();
      }
    });
    // previewAssinatura is an ImageView with no listener. Re-signing is triggered through the
    // assinarNovamente view bound further down.
    target.previewAssinatura = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.previewAssinatura, "field 'previewAssinatura'", ImageView.class);
    // alterarCaixaGuideline is looked up by the id bottomPositionRightAl. The field name does not
    // appear in the layout, so searching the XML for it finds nothing.
    target.alterarCaixaGuideline = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.bottomPositionRightAl, "field 'alterarCaixaGuideline'", Guideline.class);
    // verificarEquipamento, provisionarEquipamento and criarEquipamento are three separate
    // buttons, each with its own handler and field in target.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.verificarEquipamento, "field 'verificarEquipamento' and method 'verificarEquipamentoEvent'");
    target.verificarEquipamento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.verificarEquipamento, "field 'verificarEquipamento'", Button.class);
    viewVerificarEquipamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verificarEquipamentoEvent();
      }
    });
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.provisionarEquipamento, "field 'provisionarEquipamento' and method 'provisionarEquipamentoEvent'");
    target.provisionarEquipamento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.provisionarEquipamento, "field 'provisionarEquipamento'", Button.class);
    viewProvisionarEquipamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.provisionarEquipamentoEvent();
      }
    });
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.criarEquipamento, "field 'criarEquipamento' and method 'criarEquipamentoEvent'");
    target.criarEquipamento = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.criarEquipamento, "field 'criarEquipamento'", Button.class);
    viewCriarEquipamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.criarEquipamentoEvent();
      }
    });
    // These two cards are bound between button groups. The order of lookups changes nothing except
    // which missing id is reported first when several are absent.
    target.temMovimentacaoMaterialCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.temMovimentacaoMaterial, "field 'temMovimentacaoMaterialCard'", CardView.class);
    target.temMovimentacaoEquipamentoClienteCard = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.temMovimentacaoEquipamentoCliente, "field 'temMovimentacaoEquipamentoClienteCard'", CardView.class);
    // The TemMovimentacaoMaterial back and forward pair follows the same pattern as the equipment
    // pair bound earlier, with its own handlers.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.voltarTemMovimentacaoMaterial, "field 'voltarTemMovimentacaoMaterial' and method 'voltarTemMovimentacaoMaterialEvent'");
    target.voltarTemMovimentacaoMaterial = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.voltarTemMovimentacaoMaterial, "field 'voltarTemMovimentacaoMaterial'", Button.class);
    viewVoltarTemMovimentacaoMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voltarTemMovimentacaoMaterialEvent();
      }
    });
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.avancarTemMovimentacaoMaterial, "field 'avancarTemMovimentacaoMaterial' and method 'avancarTemMovimentacaoMaterialEvent'");
    target.avancarTemMovimentacaoMaterial = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.avancarTemMovimentacaoMaterial, "field 'avancarTemMovimentacaoMaterial'", Button.class);
    viewAvancarTemMovimentacaoMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avancarTemMovimentacaoMaterialEvent();
      }
    });
    // The TemMovimentacaoEquiCliente back and forward buttons are the third such pair. Their ids
    // and handlers use the shortened EquiCliente form.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.voltarTemMovimentacaoEquiCliente, "field 'voltarTemMovimentacaoEquiCliente' and method 'voltarTemMovimentacaoEquiClienteEvent'");
    target.voltarTemMovimentacaoEquiCliente = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.voltarTemMovimentacaoEquiCliente, "field 'voltarTemMovimentacaoEquiCliente'", Button.class);
    viewVoltarTemMovimentacaoEquiCliente = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voltarTemMovimentacaoEquiClienteEvent();
      }
    });
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.avancarTemMovimentacaoEquiCliente, "field 'avancarTemMovimentacaoEquiCliente' and method 'avancarTemMovimentacaoEquiClienteEvent'");
    target.avancarTemMovimentacaoEquiCliente = Utils.castView(view, br.net.rallazo.tecnico.online1.R.id.avancarTemMovimentacaoEquiCliente, "field 'avancarTemMovimentacaoEquiCliente'", Button.class);
    viewAvancarTemMovimentacaoEquiCliente = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avancarTemMovimentacaoEquiClienteEvent();
      }
    });
    // The second and third radio groups, like groupSimNao, are bound without listeners. Their
    // checked state is left for the activity to read.
    target.groupSimNaoMaterial = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.groupSimNaoMaterial, "field 'groupSimNaoMaterial'", RadioGroup.class);
    target.simMovMaterial = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.simMovMaterial, "field 'simMovMaterial'", RadioButton.class);
    target.naoMovMaterial = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.naoMovMaterial, "field 'naoMovMaterial'", RadioButton.class);
    target.groupSimNaoEquiCliente = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.groupSimNaoEquiCliente, "field 'groupSimNaoEquiCliente'", RadioGroup.class);
    target.simMovEquiCliente = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.simMovEquiCliente, "field 'simMovEquiCliente'", RadioButton.class);
    target.naoMovEquiCliente = Utils.findRequiredViewAsType(source, br.net.rallazo.tecnico.online1.R.id.naoMovEquiCliente, "field 'naoMovEquiCliente'", RadioButton.class);
    // From here on, views are bound only for their click handler. The description names just the
    // method, there is no castView, and target gets no field. Any View class in the layout
    // therefore works, and the activity cannot reach these views through a field.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.avancarTesteConexao, "method 'avancarTesteConexaoEvent'");
    viewAvancarTesteConexao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.avancarTesteConexaoEvent();
      }
    });
    // voltarEquipamento has no field in target, unlike avancarEquipamento. Its view is kept only
    // in viewVoltarEquipamento.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.voltarEquipamento, "method 'voltarEquipamentoEvent'");
    viewVoltarEquipamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voltarEquipamentoEvent();
      }
    });
    // assinarNovamente calls assinarNovamenteEvent with no arguments. The ImageView
    // previewAssinatura is not passed along.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.assinarNovamente, "method 'assinarNovamenteEvent'");
    viewAssinarNovamente = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.assinarNovamenteEvent();
      }
    });
    // The id abrirLeitorCodBarras maps to a handler named abrirLeitorEvent. The names differ, so a
    // search by id will not find the method.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.abrirLeitorCodBarras, "method 'abrirLeitorEvent'");
    viewAbrirLeitorCodBarras = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.abrirLeitorEvent();
      }
    });
    // The id addEquipamento maps to adicionaEquipamentoEvent. The prefix differs between id and
    // method.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.addEquipamento, "method 'adicionaEquipamentoEvent'");
    viewAddEquipamento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.adicionaEquipamentoEvent();
      }
    });
    // The id movimentaMaterial calls selecionarMaterialEvent, whose name does not follow the id.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.movimentaMaterial, "method 'selecionarMaterialEvent'");
    viewMovimentaMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selecionarMaterialEvent();
      }
    });
    // This second reader view, abrirLeitorCodBarrasMov, calls a different handler,
    // abrirLeitorMovEquipEvent. It is separate from abrirLeitorEvent above.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.abrirLeitorCodBarrasMov, "method 'abrirLeitorMovEquipEvent'");
    viewAbrirLeitorCodBarrasMov = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.abrirLeitorMovEquipEvent();
      }
    });
    // The id addEquipamentoCliente maps to adicionaEquipamentoClienteEvent, which is a separate
    // method from adicionaEquipamentoEvent.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.addEquipamentoCliente, "method 'adicionaEquipamentoClienteEvent'");
    viewAddEquipamentoCliente = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.adicionaEquipamentoClienteEvent();
      }
    });
    // selecionarOnu has no field in target. The spinner and layouts it relates to by name,
    // modeloOnuSpinner and modeloOnuLayout, were bound earlier as ordinary fields.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.selecionarOnu, "method 'selecionarOnuEvent'");
    viewSelecionarOnu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selecionarOnuEvent();
      }
    });
    // visualizarOS calls visualizarOSEvent. The card visualizarOSAssinadaCard, bound earlier, has
    // no listener of its own.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.visualizarOS, "method 'visualizarOSEvent'");
    viewVisualizarOS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visualizarOSEvent();
      }
    });
    // The id fecharAtendimento calls fecharEvent. This is the last binding, so a missing
    // fecharAtendimento view throws only after every other field is already set.
    view = Utils.findRequiredView(source, br.net.rallazo.tecnico.online1.R.id.fecharAtendimento, "method 'fecharEvent'");
    viewFecharAtendimento = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fecharEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still write
    // into the activity.
    FechSupFibraActivity target = this.target;
    // A second unbind call finds the field already null and throws instead of clearing everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work. If a later step throws, the binding still counts as unbound,
    // and another call gets the IllegalStateException instead of retrying.
    this.target = null;

    // Every field the constructor assigned in target is set back to null, in the same order.
    // Method-only views never had a target field, so none appears here, and activity code that
    // reads these fields after unbind sees null.
    target.drawer = null;
    target.toolbar = null;
    target.modeloOnuLayout = null;
    target.modeloOnuSpinner = null;
    target.testeConexaoLayout = null;
    target.addImageDocumento = null;
    target.geraCobrancaLayout = null;
    target.servicoCobrancaLayout = null;
    target.macSelLayout = null;
    target.macTextLayout = null;
    target.dadosMapeamento1Layout = null;
    target.dadosMapeamento2Layout = null;
    target.dadosMapeamento3Layout = null;
    target.dadosMapeamento4Layout = null;
    target.dadosMapeamento5Layout = null;
    target.modeloEquipamentoLayout = null;
    target.dadosMapeamentoCard = null;
    target.verificaConexaoCard = null;
    target.imagensFechamentoCard = null;
    target.movimentaEquipamentosCard = null;
    target.movimentaMateriaisCard = null;
    target.observacaoFechamentoCard = null;
    target.previewFechamentoCard = null;
    target.assinaturaFechamentoCard = null;
    target.temMovimentacaoEquipamentoCard = null;
    target.movimentaEquipamentosClienteCard = null;
    target.visualizarOSAssinadaCard = null;
    target.gridImagens = null;
    target.groupSimNao = null;
    target.simMov = null;
    target.naoMov = null;
    target.tipoFechamento = null;
    target.servicoCobranca = null;
    target.cobrancaServico = null;
    target.equipamentoCliente = null;
    target.fornecedorSpinner = null;
    target.equipamentosAutoComplete = null;
    target.obsFechamentoInsCon = null;
    target.lacre = null;
    target.macOnuText = null;
    target.modeloEquipamento = null;
    target.dataHoraChegada = null;
    target.descricaoCaixa = null;
    target.descricaoSaida = null;
    target.macOnu = null;
    target.caixaPreview = null;
    target.saidaPreview = null;
    target.macOnuPreview = null;
    target.sinalPreview = null;
    target.anexarImagemPreview = null;
    target.equipamentosPreview = null;
    target.materiaisPreview = null;
    target.observacaoPreview = null;
    target.errorVerificaConexao = null;
    target.errorConexaoLabel = null;
    target.equipamentosClientePreview = null;
    target.lacrePreview = null;
    target.equipamentosLista = null;
    target.materiaisLista = null;
    target.equipamentosClienteLista = null;
    target.confirmadoCaixa = null;
    target.confirmadoSaida = null;
    target.confirmarCaixa = null;
    target.confirmarSaida = null;
    target.avancarImagem = null;
    target.avancarObservacaoFechamento = null;
    target.avancarDadosMapeamento = null;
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
    target.voltarTemMovimentacao = null;
    target.avancarTemMovimentacao = null;
    target.voltarEquipamentoCliente = null;
    target.avancarEquipamentoCliente = null;
    target.voltarTesteConexao = null;
    target.voltarVerificaConexao = null;
    target.trocouEquipamento = null;
    target.previewAssinatura = null;
    target.alterarCaixaGuideline = null;
    target.verificarEquipamento = null;
    target.provisionarEquipamento = null;
    target.criarEquipamento = null;
    target.temMovimentacaoMaterialCard = null;
    target.temMovimentacaoEquipamentoClienteCard = null;
    target.voltarTemMovimentacaoMaterial = null;
    target.avancarTemMovimentacaoMaterial = null;
    target.voltarTemMovimentacaoEquiCliente = null;
    target.avancarTemMovimentacaoEquiCliente = null;
    target.groupSimNaoMaterial = null;
    target.simMovMaterial = null;
    target.naoMovMaterial = null;
    target.groupSimNaoEquiCliente = null;
    target.simMovEquiCliente = null;
    target.naoMovEquiCliente = null;

    // Each view that got a listener has it replaced by null and its reference dropped. Until this
    // happens, the view still holds a listener that captures target.
    viewAddImageDocumento.setOnClickListener(null);
    viewAddImageDocumento = null;
    ((TextView) viewLacre).removeTextChangedListener(lacreTextWatcher);
    // The removal on the line above needs the exact watcher added in the constructor. That is why
    // the watcher field is cleared only after removal, never before.
    lacreTextWatcher = null;
    viewLacre = null;
    ((TextView) viewModeloEquipamento).removeTextChangedListener(modeloEquipamentoTextWatcher);
    // The same removal as for lacre, with modeloEquipamento's own watcher. Swapping the two
    // watcher fields would leave both attached.
    modeloEquipamentoTextWatcher = null;
    viewModeloEquipamento = null;
    // Click listeners are cleared in the same order they were attached in the constructor. The
    // order has no effect on the result, but keeping it makes a missing release easy to spot.
    viewConfirmarCaixa.setOnClickListener(null);
    viewConfirmarCaixa = null;
    viewConfirmarSaida.setOnClickListener(null);
    viewConfirmarSaida = null;
    viewAvancarImagem.setOnClickListener(null);
    viewAvancarImagem = null;
    viewAvancarObservacaoFechamento.setOnClickListener(null);
    viewAvancarObservacaoFechamento = null;
    viewAvancarDadosMapeamento.setOnClickListener(null);
    viewAvancarDadosMapeamento = null;
    viewVerficarNovamente.setOnClickListener(null);
    viewVerficarNovamente = null;
    viewAvancarEquipamento.setOnClickListener(null);
    viewAvancarEquipamento = null;
    viewVoltarMaterial.setOnClickListener(null);
    viewVoltarMaterial = null;
    viewAvancarMaterial.setOnClickListener(null);
    viewAvancarMaterial = null;
    viewVoltarImagem.setOnClickListener(null);
    viewVoltarImagem = null;
    viewVoltarObservacaoFechamento.setOnClickListener(null);
    viewVoltarObservacaoFechamento = null;
    viewVoltarPreviewFechamento.setOnClickListener(null);
    viewVoltarPreviewFechamento = null;
    viewAvancarPreviewFechamento.setOnClickListener(null);
    viewAvancarPreviewFechamento = null;
    viewFinalizarAtendimento.setOnClickListener(null);
    viewFinalizarAtendimento = null;
    viewAlterarCaixa.setOnClickListener(null);
    viewAlterarCaixa = null;
    viewVoltarTemMovimentacao.setOnClickListener(null);
    viewVoltarTemMovimentacao = null;
    viewAvancarTemMovimentacao.setOnClickListener(null);
    viewAvancarTemMovimentacao = null;
    viewVoltarEquipamentoCliente.setOnClickListener(null);
    viewVoltarEquipamentoCliente = null;
    viewAvancarEquipamentoCliente.setOnClickListener(null);
    viewAvancarEquipamentoCliente = null;
    viewVoltarTesteConexao.setOnClickListener(null);
    viewVoltarTesteConexao = null;
    // This view's listener is cleared separately from voltarTesteConexao's, even though both call
    // the same handler, because each view received its own listener object.
    viewVoltarVerificaConexao.setOnClickListener(null);
    viewVoltarVerificaConexao = null;
    viewTrocouEquipamento.setOnClickListener(null);
    viewTrocouEquipamento = null;
    viewVerificarEquipamento.setOnClickListener(null);
    viewVerificarEquipamento = null;
    viewProvisionarEquipamento.setOnClickListener(null);
    viewProvisionarEquipamento = null;
    viewCriarEquipamento.setOnClickListener(null);
    viewCriarEquipamento = null;
    viewVoltarTemMovimentacaoMaterial.setOnClickListener(null);
    viewVoltarTemMovimentacaoMaterial = null;
    viewAvancarTemMovimentacaoMaterial.setOnClickListener(null);
    viewAvancarTemMovimentacaoMaterial = null;
    viewVoltarTemMovimentacaoEquiCliente.setOnClickListener(null);
    viewVoltarTemMovimentacaoEquiCliente = null;
    viewAvancarTemMovimentacaoEquiCliente.setOnClickListener(null);
    viewAvancarTemMovimentacaoEquiCliente = null;
    // The method-only views are released here too. Their listeners capture target like all the
    // others, even though target never had fields for them.
    viewAvancarTesteConexao.setOnClickListener(null);
    viewAvancarTesteConexao = null;
    viewVoltarEquipamento.setOnClickListener(null);
    viewVoltarEquipamento = null;
    viewAssinarNovamente.setOnClickListener(null);
    viewAssinarNovamente = null;
    viewAbrirLeitorCodBarras.setOnClickListener(null);
    viewAbrirLeitorCodBarras = null;
    viewAddEquipamento.setOnClickListener(null);
    viewAddEquipamento = null;
    viewMovimentaMaterial.setOnClickListener(null);
    viewMovimentaMaterial = null;
    viewAbrirLeitorCodBarrasMov.setOnClickListener(null);
    viewAbrirLeitorCodBarrasMov = null;
    viewAddEquipamentoCliente.setOnClickListener(null);
    viewAddEquipamentoCliente = null;
    viewSelecionarOnu.setOnClickListener(null);
    viewSelecionarOnu = null;
    viewVisualizarOS.setOnClickListener(null);
    viewVisualizarOS = null;
    // fecharAtendimento is the last view bound and the last released. A new binding needs a field
    // here, a lookup in the constructor and a matching release in this method.
    viewFecharAtendimento.setOnClickListener(null);
    viewFecharAtendimento = null;
  }
}
