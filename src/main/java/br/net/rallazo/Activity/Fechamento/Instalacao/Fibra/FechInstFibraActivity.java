/*
 * Runs the closing of a fiber installation service order as one screen of step cards: plan
 * activation with optional ONU provisioning, connection test, photos, equipment and material
 * movements, observation, preview, signature and submission. The working state lives in
 * Atendimento, AtivarPlano, Etapas, DadosFechamento and ImagensSalvas. These are loaded from
 * caches and DAOs in onStart, changed by the button handlers, and written back on pause, on back
 * navigation and at most steps. atualizarBotoesFechamento picks the resume card from the selected
 * closing type and the Etapas flags, and the Avancar/Voltar handlers move between cards. Server
 * work goes through Retrofit callbacks and the ServicoSincronizacao and AtivacaoServico helpers,
 * which call back into this activity's public getters and setters.
 */
package br.net.rallazo.Activity.Fechamento.Instalacao.Fibra;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.Activity.Atendimento.DetailOSActivity;
import br.net.rallazo.Activity.Fragment.RealizaProvisionamento;
import br.net.rallazo.Activity.Teste.ConnectivityTestActivity;
import br.net.rallazo.Activity.Teste.SpeedTestActivity;
import br.net.rallazo.Activity.Fechamento.dialogs.FechamentoDialogHelper;
import br.net.rallazo.Activity.Fechamento.dialogs.FechamentoUtils;
import br.net.rallazo.Adapter.FibraPhoneSelectionListener;
import br.net.rallazo.Adapter.MacTextWatcher;
import br.net.rallazo.Adapter.TipoFornecedorAdapter;
import br.net.rallazo.Adapter.list.EquipamentoAdapter;
import br.net.rallazo.Adapter.fechamento.TipoFechamentoListener;
import br.net.rallazo.App;
import br.net.rallazo.Class.API.ApiRequestPPPoe;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.BuscaServicosResponse;
import br.net.rallazo.Class.API.MacPppoeImportar;
import br.net.rallazo.Class.API.Versao;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Atendimento.Fechamento;
import br.net.rallazo.Class.Atendimento.FornecedorEquipamento;
import br.net.rallazo.Class.Atendimento.Justificativa;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
import br.net.rallazo.Class.Caixa.Caixa;
import br.net.rallazo.Class.Caixa.CaixaRequest;
import br.net.rallazo.Class.Caixa.CaixasApi;
import br.net.rallazo.Class.Caixa.Saida;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;
import br.net.rallazo.Class.Estoque.Material.Material;
import br.net.rallazo.Class.Fechamento.Ativacao.AtivarPlano;
import br.net.rallazo.Class.Fechamento.DadosFechamento;
import br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoEquipamento;
import br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoMaterial;
import br.net.rallazo.Class.Fechamento.Etapas;
import br.net.rallazo.Class.Fechamento.Imagem.ArquivoImagem;
import br.net.rallazo.Class.Fechamento.Imagem.ImagemAtendimento;
import br.net.rallazo.Class.Fechamento.Imagem.ImagensSalvas;
import br.net.rallazo.Class.Fechamento.Chamado.AberturaChamado;
import br.net.rallazo.Class.Fechamento.UtilizaModeloOnu;
import br.net.rallazo.Class.Fechamento.modeloOnu.ModeloOnu;
import br.net.rallazo.Class.Fechamento.modeloOnu.RetornoModeloOnu;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.AcaoAtendimento;
import br.net.rallazo.Enum.CodigoFechamento;
import br.net.rallazo.Enum.OpcaoSimNao;
import br.net.rallazo.Enum.StatusHabilitacao;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.Enum.TipoCaptura;
import br.net.rallazo.Util.DateUtils;
import br.net.rallazo.Util.FileUtil;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.Util.dialog.atendimento.AssinaturaUtils;
import br.net.rallazo.Util.dialog.estoque.SelecionarMaterialUtils;
import br.net.rallazo.Util.barcode.BarcodeScanner;
import br.net.rallazo.Util.equipmentsearch.EquipmentSearchHelper;
import br.net.rallazo.Util.osassinada.OsSignedDialog;
import br.net.rallazo.cache.atendimento.AtendimentoCache;
import br.net.rallazo.cache.atendimento.StatusTecnicoCache;
import br.net.rallazo.cache.ativacao.AtivarPlanoCache;
import br.net.rallazo.dao.estoque.EquipamentoDao;
import br.net.rallazo.dao.estoque.MaterialDao;
import br.net.rallazo.dao.fechamento.DadosFechamentoDao;
import br.net.rallazo.dao.fechamento.EtapasDao;
import br.net.rallazo.dao.fechamento.ImagensSalvasDao;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.api.AtendimentoApi;
import br.net.rallazo.api.LoginApi;
import br.net.rallazo.api.ProvisionamentoApi;
import br.net.rallazo.api.SistemaApi;
import br.net.rallazo.servico.instalacao.fechamento.ServicoSincronizacao;
import br.net.rallazo.servico.instalacao.fechamento.ativacao.AtivacaoServico;
import br.net.rallazo.sync.LocationSync;
import br.net.rallazo.tecnico.online1.R;
import br.net.rallazo.ui.estoque.adapter.EquipamentoMovimentacaoAdapter;
import br.net.rallazo.ui.estoque.adapter.MaterialMovimentacaoAdapter;
import br.net.rallazo.ui.onu.adapter.OnuAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.IntStream;

/**
 * ButterKnife binding in onCreate must happen before any bound view is touched, and
 * ControleBotoesHolder is registered in onStart before any card change. onDestroy undoes both, so
 * card switching is only valid between onStart and onDestroy.
 */
public class FechInstFibraActivity extends AppCompatActivity {

    //HOLDER
    private Unbinder unbinder;
    /**
     * Logged-in technician from LoginCache. Its getIntegraSap flag switches equipment and material
     * handling throughout: with SAP the full object lists are stored, without SAP only code-based
     * movement records are stored.
     */
    private Login login;
    /**
     * Fused location client. Updates are requested in onResume and removed in onPause, so
     * ultimaLocalizacao only advances while the screen is in the foreground.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Receives location batches and keeps only the last location of each batch in
     * ultimaLocalizacao.
     */
    private LocationCallback locationCallback;
    /**
     * Built lazily by criarLocationRequest and reused on every onResume, so the interval settings
     * are fixed after the first call.
     */
    private LocationRequest locationRequest;
    /**
     * Latest known device position, or null before the first fix. While it is null,
     * enviarAtivacaoPlano leaves the activation coordinates untouched and the caixa searches keep
     * the contract coordinates.
     */
    private Location ultimaLocalizacao;

    //OBJETOS PRINCIPAIS
    private Atendimento atendimento;
    /**
     * Closing payload persisted with DadosFechamentoDao. It carries spinner positions, movement
     * flags, signal, lacre and MAC across restarts, is completed in processarFechamento, and is
     * sent by ServicoSincronizacao.enviarFechamento.
     */
    private DadosFechamento dadosFechamento;
    /**
     * Activation payload kept in AtivarPlanoCache. enviarAtivacaoPlano fills its getDadosAtivacao
     * fields from the form, and preencherDadosFechamento uses them as the second fallback source
     * when the form is empty.
     */
    private AtivarPlano ativarPlano;
    /**
     * Progress flags for this atendimento (plan activated, provisioned or declined, images
     * attached, closing processed, signed, closed). atualizarBotoesFechamento reads them to decide
     * which card the flow resumes on.
     */
    private Etapas etapas;
    /**
     * Persisted list of image paths and the signature path, reloaded by carregarImagensSalvas so
     * photos survive a restart of the activity.
     */
    private ImagensSalvas imagensSalvas;
    /**
     * Closing type currently chosen in the tipoFechamento spinner. configurarTiposFechamento or
     * selecionarTipoFechamento set it, and most step handlers dereference it, so they rely on a
     * selection having already happened.
     */
    private Fechamento fechamento;

    /**
     * Equipment picked for movement. It is shown by the equipment RecyclerView and turned into
     * movement data in processarFechamento.
     */
    private List<Equipamento> equipamentos;
    /**
     * Materials picked for movement, with quantities. They are shown by the material RecyclerView
     * and turned into MovimentacaoMaterial records or a full list in processarFechamento.
     */
    private List<Material> materiais;

    /**
     * Signature image file. It comes from the saved path at start or from setAssinaturaImagem, and
     * is uploaded by finalizarAtendimentoEvent.
     */
    private File assinatura;
    /**
     * Images attached in this session. The order matches the children of gridImagens, because
     * imagemPreviewClick turns a grid child index straight into an index in this list.
     */
    private List<ArquivoImagem> imagens;
    /**
     * One type per attached image, appended alongside imagens. FileUtil.possuiTiposObrigatorios
     * checks this list against the closing type's required image types.
     */
    private List<String> tiposImagensSelecionados;
    /**
     * Maximum number of previews. Once quantidadeImagens reaches 6, the add-image button is
     * hidden, and removing any image shows it again.
     */
    private final int limiteImagens = 6;
    /**
     * Number of previews already in the grid; it is also the index of a pending camera entry. For
     * example, with 2 previews, tirarFoto appends a third entry at index 2, and onActivityResult
     * reads imagens.get(2) and raises the count to 3.
     */
    private int quantidadeImagens = 0;
    /**
     * Type chosen for a gallery pick. It is stored here because the picked file only arrives later
     * in onActivityResult; a blank value becomes "PADRAO" there.
     */
    private String tipoImagemAtual;
    /**
     * While true, atualizarBotoesFechamento keeps the image card visible instead of advancing.
     * onActivityResult and several back handlers set it, and voltarImagemEvent and an image
     * advance with nothing to upload clear it.
     */
    private Boolean tirandoFoto = false;
    /**
     * True once a signature file exists. finalizarAtendimentoEvent refuses to upload without it,
     * and it also stops a new signature request.
     */
    private Boolean assinado = false;

    /**
     * Image types offered in the selection dialog. Starts from Functions.getTiposImagensPadroes
     * and can be replaced through setTiposImagens.
     */
    private List<String> tiposImagensPadroes = Functions.getTiposImagensPadroes();

    /**
     * Technician status for this atendimento. Its start time is shown as arrival and sent as
     * inicioAtividade; fecharEvent switches its status to REVERTER_OS.
     */
    private StatusTecnicoAtendimento statusTecnico;

    /**
     * Text built by confirmarAlteracaoCaixa from the chosen reason. enviarAtivacaoPlano copies it
     * into the activation data only when that data has no justification yet.
     */
    private String justificativaAlteracao;

    /**
     * Autocomplete adapter over the technician's equipment. An item is removed when it is added to
     * the movement list and put back when it is removed, so the same unit cannot be picked twice.
     */
    private EquipamentoAdapter adapterEquipamentos;

    //CAIXAS E SAIDAS
    private List<Caixa> caixas;
    /**
     * Outputs of the caixa chosen in the add or change dialog, refilled each time a caixa is
     * selected there.
     */
    private List<Saida> saidas;
    /**
     * Caixa and saida last chosen in a caixa dialog. Confirming copies their codes and
     * descriptions into the atendimento mapping.
     */
    private Caixa caixaSelecionada;
    private Saida saidaSelecionada;
    /**
     * True while a signature capture is active or a signature was loaded.
     * AssinaturaUtils.solicitarAssinatura is only called while it is false.
     */
    private boolean assinaturaAtiva = false;

    //FECHAMENTOS E JUSTIFICATIVAS
    private List<Justificativa> justificativas = new ArrayList<>();
    /**
     * Reason chosen in the change-caixa dialog. Its tipo decides which extra field is shown and
     * how justificativaAlteracao is worded.
     */
    private Justificativa justificativaSelecionada;
    /**
     * Spinner index of the chosen closing type. It is restored from the saved code in
     * configurarTiposFechamento and updated on every selection.
     */
    private Integer posicaoFechamento;


    //PATRIMONIAL
    private List<Equipamento> equipamentosPatrimonio;

    //MODELOS

    private FornecedorEquipamento fornecedorSelecionado;

    /**
     * Model picked in modeloOnuSpinner, or null until a pick. It is read by enviarAtivacaoPlano
     * and the provisioning dialog when utilizaModeloOnu is true.
     */
    private ModeloOnu modeloOnuSelecionado;

    //MOVIMENTACAO
    private Equipamento equipamentoSelecionado;
    /**
     * ONU picked in the selection dialog. It is passed back to OnuAdapter so the previous choice
     * stays marked when the dialog reopens.
     */
    private Equipamento equipamentoOnuSelecionado;

    // validação caixa / saida
    private boolean caixaConfirmada=false, saidaConfirmada=false;

    /**
     * Sends a barcode result to equipment search (true) or to the ONU MAC field (false). Only
     * abrirLeitorMovEquipEvent sets it to true.
     */
    private boolean leitorMovimentacao = false;

    //Indica se a lista de modelos de ONU deve ser usada no lugar do modelo digitado
    private boolean utilizaModeloOnu = false;

    //Boolean macPppoe importado
    private boolean macPppoeImportado=false;

    //DIALOGS
    private Dialog alerta;
    private Dialog alertaObtendoCaixa;
    private Dialog alertaObtendoEquipamento;
    private Dialog alertaAnexarImagens;
    private Dialog alertaAnexarAssinatura;
    private Dialog alertaPreviewFechamento;
    private Dialog alertaFechamento;
    private Dialog alertaConectado;
    private Dialog alertaAtualizandoAtendimento;
    private Dialog alertaMovimentacaoSap;
    private Dialog alertaObtendoAssinatura;
    private Dialog alertaAtualizandoMaterial;

    /**
     * Index of the last ONU picked in the selection dialog, passed to scrollToPosition
     * when the dialog reopens.
     */
    private int posicaoScrollOnu;

    /**
     * Public so other classes can set it. This class only reads it in configurarSaida, where it
     * gates the alert about missing mapping.
     */
    public boolean podeMapear;

    //ANDROID
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Root layout, used as the anchor view for Functions.alertInfor messages.
     */
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    //HOLDER

    @BindView(R.id.layoutDadosMapeamento)
    LinearLayout dadosMapeamento;


    //PREVIEW
    @BindView(R.id.textViewPreviewCaixa)
    TextView caixaPreview;

    @BindView(R.id.textViewPreviewSaida)
    TextView saidaPreview;

    @BindView(R.id.txtDataHoraChegada)
    TextView dataHoraChegada;

    @BindView(R.id.textViewPreviewSinal)
    TextView sinalPreview;

    @BindView(R.id.textViewPreviewMacOnu)
    TextView macOnuPreview;

    @BindView(R.id.textViewPreviewLacre)
    TextView lacrePreview;

    @BindView(R.id.textViewPreviewImagem)
    TextView anexarImagemPreview;

    @BindView(R.id.textViewPreviewEquipamentos)
    TextView equipamentosPreview;

    @BindView(R.id.textViewPreviewMateriais)
    TextView materiaisPreview;

    @BindView(R.id.textViewPreviewObservacao)
    TextView observacaoPreview;

    @BindView(R.id.buttonVoltarPreviewFechamento)
    Button voltarPreviewFechamento;

    @BindView(R.id.buttonAvancarPreviewFechamento)
    Button avancarPreviewFechamento;

    /**
     * Step cards shown or hidden as a group through ControleBotoesHolder.exibirCartoes, never
     * directly by the step handlers.
     */
    @BindView(R.id.assinaturaLayout)
    CardView assinaturaFechamentoCard;

    @BindView(R.id.osAssinadaLayout)
    CardView visualizarOSAssinadaCard;

    @BindView(R.id.imagensLayout)
    CardView imagensFechamentoCard;

    @BindView(R.id.equipamentosLayout)
    CardView movimentaEquipamentosCard;

    @BindView(R.id.materiaisLayout)
    CardView movimentaMateriaisCard;

    @BindView(R.id.previewLayout)
    CardView previewFechamentoCard;

    @BindView(R.id.observacaoLayout)
    CardView observacaoFechamentoCard;

    @BindView(R.id.temMovimentacaoEquipamentoLayout)
    CardView temMovimentacaoEquipamentoCard;

    @BindView(R.id.temMovimentacaoMaterialLayout)
    CardView temMovimentacaoMaterialCard;

    @BindView(R.id.previewAssinatura)
    ImageView previewAssinatura;

    @BindView(R.id.buttonVisualizarOS)
    Button visualizarOS;

    @BindView(R.id.buttonFinalizarAtend)
    Button fecharAtendimento;

    @BindView(R.id.buttonFinalizarAtendimento)
    Button finalizarAtendimento;

    @BindView(R.id.buttonVoltarEquipamento)
    Button voltarEquipamento;

    @BindView(R.id.buttonAvancarEquipamento)
    Button avancarEquipamento;

    @BindView(R.id.buttonVoltarMaterial)
    Button voltarMaterial;

    @BindView(R.id.buttonAvancarMaterial)
    Button avancarMaterial;

    @BindView(R.id.buttonVoltarImagemFechamento)
    Button voltarImagem;

    @BindView(R.id.buttonAvancarImagemFechamento)
    Button avancarImagem;

    @BindView(R.id.buttonVoltarObservacaoFechamento)
    Button voltarObservacaoFechamento;

    @BindView(R.id.buttonAvancarObservacaoFechamento)
    Button avancarObservacaoFechamento;

    @BindView(R.id.buttonAvancarTemMovimentacao)
    Button avancarTemMovimentacao;

    @BindView(R.id.buttonVoltarTemMovimentacao)
    Button voltarTemMovimentacao;

    @BindView(R.id.buttonAvancarTemMovimentacaoMaterial)
    Button avancarTemMovimentacaoMaterial;

    @BindView(R.id.buttonVoltarTemMovimentacaoMaterial)
    Button voltarTemMovimentacaoMaterial;

    /**
     * Card bound to cardViewInstalacaoConluida.
     */
    @BindView(R.id.cardViewInstalacaoConluida)
    CardView instalacaoConluidaCard;

    @BindView(R.id.buttonImportarMacPpoe)
    Button importarMacPpoe;

    /**
     * Bound to buttonVoltarAtivarPlano, whose click handler is provisionarEquipamentoEvent. It is
     * shown instead of avancarAtivarPlano while the chosen provider requires provisioning.
     */
    @BindView(R.id.buttonVoltarAtivarPlano)
    Button provisionarEquipamento;

    @BindView(R.id.buttonAvancarAtivarPlano)
    Button avancarAtivarPlano;

    /**
     * Equipment picker. Picking an item adds it at once through selecionarEquipamentoAutoComplete,
     * and an added item is removed from the adapter.
     */
    @BindView(R.id.movimentaEquipamentoAutoComplete)
    AutoCompleteTextView equipamentosAutoComplete;

    /**
     * Caixa confirmation widgets. The button hides and the check icon shows once the caixa is
     * confirmed; configurarSaida skips the confirmation when no saida is reserved or the address
     * is a condominium.
     */
    @BindView(R.id.buttonConfirmarCaixa)
    Button confirmarCaixa;

    @BindView(R.id.alterarCaixaBtn)
    Button alterarCaixa;

    @BindView(R.id.imageViewCaixaConfirmada)
    ImageView confirmadoCaixa;

    @BindView(R.id.descricaoMapeamentoCaixaPreview)
    TextView descricaoCaixa;

    /**
     * Saida confirmation widgets, which follow the same confirm-then-hide pattern as the caixa
     * widgets.
     */
    @BindView(R.id.buttonConfirmarSaida)
    Button confirmarSaida;

    @BindView(R.id.imageViewEnderecoConfirmado)
    ImageView confirmadoSaida;

    @BindView(R.id.descricaoSaidaCaixa)
    TextView descricaoSaida;

    //TIPO FECHAMENTO
    @BindView(R.id.tipoFechamentoSpinner)
    Spinner tipoFechamento;

    //MACONU
    @BindView(R.id.macOnuLayout)
    LinearLayout macTextLayout;

    @BindView(R.id.selMacOnuLayout)
    LinearLayout macSelLayout;

    @BindView(R.id.layoutEquipamentoCliente)
    LinearLayout equiClientLay;

    @BindView(R.id.buttonVoltarTesteConexao)
    Button voltarTesteConexao;

    @BindView(R.id.buttonVoltarVerificaConexao)
    Button voltarVerificaConexao;

    @BindView(R.id.labelMacOnu)
    TextView macOnu;

    /**
     * ONU MAC field. It is filled by preencherDadosFechamento, the barcode reader and the ONU
     * dialog, and read back in enviarAtivacaoPlano.
     */
    @BindView(R.id.valorMacOnu)
    EditText macOnuText;

    @BindView(R.id.recyclerViewEquipamento)
    RecyclerView equipamentosLista;

    @BindView(R.id.recyclerViewMaterial)
    RecyclerView materiaisLista;

    /**
     * Typed model field. It is hidden when the atendimento has no equipment providers and replaced
     * by modeloOnuSpinner when utilizaModeloOnu is true.
     */
    @BindView(R.id.layoutModeloEquipamento)
    LinearLayout modeloEquipamentoLayout;

    @BindView(R.id.modeloEquipamento)
    EditText modeloEquipamento;

    @BindView(R.id.nomeEquipamentoSpinner)
    Spinner fornecedorSpinner;

    @BindView(R.id.modeloOnuSpinner)
    Spinner modeloOnuSpinner;

    @BindView(R.id.layoutModeloOnu)
    LinearLayout modeloOnuLayout;

    //DADOS
    @BindView(R.id.radioGroupSimNao)
    RadioGroup groupSimNao;

    @BindView(R.id.radioGroupSimNaoMaterial)
    RadioGroup groupSimNaoMaterial;

    @BindView(R.id.radioSim)
    RadioButton simMov;

    @BindView(R.id.radioNao)
    RadioButton naoMov;

    @BindView(R.id.radioSimMaterial)
    RadioButton simMovMaterial;

    @BindView(R.id.radioNaoMaterial)
    RadioButton naoMovMaterial;

    /**
     * Final signal field. Each text change goes to qualidadeSinalChanged, and enviarAtivacaoPlano
     * normalises the value to a negative number.
     */
    @BindView(R.id.sinalFinal)
    EditText qualidadeSinal;

    @BindView(R.id.lacreLabel)
    EditText lacre;

    /**
     * Preview thumbnails in the same order as imagens; excluirImagem removes the child at the same
     * index as the list entry.
     */
    @BindView(R.id.gridLayoutImagensFechamento)
    GridLayout gridImagens;

    /**
     * Add-image button, hidden once limiteImagens previews exist.
     */
    @BindView(R.id.buttonAdicionarImagemFechamento)
    LinearLayout addImageDocumento;

    @BindView(R.id.errorConexaoLabel)
    TextView errorConexaoLabel;

    @BindView(R.id.errorVerificaConexao)
    TextView errorVerificaConexao;

    @BindView(R.id.layoutVerificaConexao)
    CardView verificaConexaoCard;

    @BindView(R.id.layoutTesteConexao)
    LinearLayout testeConexaoLayout;

    @BindView(R.id.buttonVerficarNovamente)
    Button verficarNovamente;

    @BindView(R.id.textObservacaoPreInstalacaOnInstalacaoFinalizadaconcluida)
    EditText obsFechamentoInsCon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the asynchronous ONU model check before the layout exists. This works because
        // Retrofit on Android delivers its callbacks on the main thread, which cannot run them
        // until onCreate has returned and the views are bound.
        verificarModeloOnu();
        setContentView(R.layout.activity_fech_inst_fibra);
        // Keeps the screen on during the closing; onBackPressed clears the flag.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must come before any bound view is used; unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        login = LoginDao.getFirstLogin();
        // The atendimento code comes from the launching intent, with 0 when the extra is absent.
        Long codAtendimento = getIntent().getLongExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), 0L);
        atendimento = AtendimentoCache.findById(codAtendimento);
        // When no cached atendimento matches, the screen closes straight away.
        if (atendimento == null || atendimento.getCodAtendimento() == null) {
            finish();
            return;
        }

        // The four lists are created before configurarListas, because the RecyclerView adapters
        // receive these same list objects.
        equipamentos = new ArrayList<>();

        materiais = new ArrayList<>();

        imagens = new ArrayList<>();

        equipamentosPatrimonio = new ArrayList<>();

        configurarListas();
        tiposImagensSelecionados = new ArrayList<>();

        macOnuText.addTextChangedListener(new MacTextWatcher(macOnuText));

        //SERVICOS GPS

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Keeps only the most recent location of each batch and ignores a null result.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    LocationSync.registrar(location);
                    ultimaLocalizacao = location;
                }
            }
        };
    }

    /**
     * Consulta se deve ser usada a lista de modelos de ONU e
     * ajusta a exibição do combo de modelos e do campo de modelo digitado.
     */
    private void verificarModeloOnu(){
        // Checks with the server whether ONU models come from a list. The token taken from the
        // first response body authorises the second call; a failure on either call leaves
        // utilizaModeloOnu false and the layouts as inflated.
        Call<ApiResponse> retornoToken = LoginApi.generateToken();

        retornoToken.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                Call<UtilizaModeloOnu> retornoCall = ProvisionamentoApi.fetchProvisionamentoStatus(response.body().getToken());
                retornoCall.enqueue(new Callback<UtilizaModeloOnu>() {
                    @Override
                    public void onResponse(Call<UtilizaModeloOnu> call, Response<UtilizaModeloOnu> response) {
                        // Only a successful response with a body changes anything. True shows the
                        // model spinner and hides the typed model field; false hides the spinner.
                        if (response.isSuccessful() && (response.body() != null)) {
                            if (response.body().getUtilizaModeloOnu()) {
                                modeloOnuLayout.setVisibility(View.VISIBLE);
                                utilizaModeloOnu = true;
                                Log.e("debug","utilizaModeloOnu-"+utilizaModeloOnu);
                                modeloEquipamento.setVisibility(View.GONE);

                            } else {
                                modeloOnuLayout.setVisibility(View.GONE);
                                utilizaModeloOnu = false;
                                Log.e("debug","utilizaModeloOnu-"+utilizaModeloOnu);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UtilizaModeloOnu> call, Throwable t) {
                    }
                });
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Updates arrive on the main looper, so ultimaLocalizacao is written on the same thread that
     * reads it.
     */
    private void iniciarLocalizacao() {
        fusedLocationClient.requestLocationUpdates(criarLocationRequest(), locationCallback, Looper.getMainLooper());
    }

    private void pararLocalizacao() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Built once and cached: an update every 10 000 ms, not more often than every 5 000 ms, at
     * high accuracy.
     */
    protected LocationRequest criarLocationRequest() {
        if (locationRequest != null) {
            return locationRequest;
        }
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registers this activity with ControleBotoesHolder before anything that changes cards can
        // run.
        ControleBotoesHolder.registrar(this);
        FechamentoDialogHelper.showFechamentoDialogs(this);

        // Starts synchronisation and activation services for the logged-in technician before the
        // local state is read.
        ServicoSincronizacao.sincronizar(this, login);
        AtivacaoServico.inicializar(this, login);

        // An AtivarPlano missing from the cache is created here but only saved by later calls to
        // salvarAtivarPlano. For the "OZ_MAP" integrator it also gets an integrated mapping
        // object, which enviarAtivacaoPlano fills.
        ativarPlano = AtivarPlanoCache.findById(atendimento.getCodAtendimento());

        if (ativarPlano == null) {
            ativarPlano = new AtivarPlano(atendimento.getCodAtendimento());

            if (atendimento.getDadosMapeamento().getIntegradoraMapeamento() != null) {
                if (atendimento.getDadosMapeamento().getIntegradoraMapeamento().equals("OZ_MAP")) {
                    ativarPlano.createDadosMapeamentoIntegrado();
                }
            }
        }

        // A new Etapas starts with the plan marked active unless the contract status is
        // AGUARDANDO_INSTALACAO, and it is saved at once.
        etapas = EtapasDao.findById(atendimento.getCodAtendimento());
        if (etapas == null) {
            etapas = new Etapas(atendimento.getCodAtendimento());
            etapas.setAtivarPlano(!atendimento.getStatusContrato().equals(StatusHabilitacao.AGUARDANDO_INSTALACAO.getValor()));
            salvarEtapas();
        }

        // Has to run after Etapas is loaded, because it reads etapas.getAnexarImagem to decide
        // whether saved photos are reloaded.
        carregarImagensSalvas();

        // A missing DadosFechamento is created for this atendimento and company;
        // configurarTiposFechamento saves it at its end.
        dadosFechamento = DadosFechamentoDao.findById(atendimento.getCodAtendimento());
        if (dadosFechamento == null) {
            dadosFechamento = new DadosFechamento(atendimento.getCodAtendimento(), atendimento.getIdEmpresa());
        }

        // The closing and provider spinners are set up before the fields are filled, so the
        // positions saved in DadosFechamento are applied first.
        configurarTiposFechamento();
        preencherDadosFechamento();

        resetarLayoutConexao();

        // Passing null loads the technician's own equipment instead of a patrimony selection.
        carregarEquipamentos(null);

        if (etapas.getAtivarPlano() || atendimento.getStatusContrato().equalsIgnoreCase(StatusHabilitacao.HABILITADO.toString())) {
            pararLocalizacao();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        salvarAtendimento();
        salvarEtapas();
        salvarDadosFechamento();
        salvarImagens();
        salvarAssinatura();

        pararLocalizacao();
    }

    @Override
    protected void onResume() {
        super.onResume();

        iniciarLocalizacao();
    }

    /**
     * Shows a dialog with a single Ok button that only closes it.
     */
    public void mostrarAlerta(String texto) {
        Functions.DialogPers(
                FechInstFibraActivity.this,
                texto,
                "Ok",
                (dialog, which) -> {
                }
        );
    }

    /**
     * When status is already true, only shows the already-imported alert. Otherwise it fetches a
     * token, posts the import, and on a response with getSucesso set marks macPppoeImportado; a
     * response without it shows the server error text. Network failures are silent, so the flag
     * stays false.
     */
    public void importarMacPppoe(Long idContrato, boolean status){
        if(status){
            mostrarAlerta("Mac PPPoE já importado");
        }else {
            ApiRequestPPPoe apiRequestPPPoe = new ApiRequestPPPoe(idContrato);
            Log.e("mac", apiRequestPPPoe.toString());

            Call<ApiResponse> retornoToken = LoginApi.generateToken();
            retornoToken.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    Call<MacPppoeImportar> retornoCall = AtendimentoApi.importMacPppoe(response.body().getToken(), apiRequestPPPoe);
                    retornoCall.enqueue(new Callback<MacPppoeImportar>() {
                        @Override
                        public void onResponse(Call<MacPppoeImportar> call, Response<MacPppoeImportar> response) {
                            Log.e("mac", String.valueOf(response.body()));
                            if (response.isSuccessful() && (response.body() != null)) {
                                MacPppoeImportar mac = response.body();
                                if(mac.getSucesso() != null){
                                    Log.e("mac", "sucesso");
                                    mostrarAlerta("Mac PPPoE importado com sucesso");
                                    macPppoeImportado=true;
                                }else{
                                    mostrarAlerta(response.body().getError());
                                    Log.e("mac", "faio");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<MacPppoeImportar> call, Throwable t) {
                        }
                    });
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Reloads state after the atendimento was refreshed elsewhere. Unlike onStart, an existing
     * Etapas has its plan flag overwritten: for example a contract now in status HABILITADO gives
     * true, and any other status gives false. It also dismisses alerta, which must have been set
     * through setAlerta.
     */
    public void atualizarAtendimento(Long codAtendimento) {
        atendimento = AtendimentoCache.findById(codAtendimento);
        if (atendimento == null || atendimento.getCodAtendimento() == null) {
            onBackPressed();
            return;
        }

        // A contract still awaiting installation only gets a warning that the plan cannot be
        // enabled; the reload continues anyway.
        if (atendimento.getStatusContrato().equals(StatusHabilitacao.AGUARDANDO_INSTALACAO.getValor())) {
            Functions.alertInfor(getDrawer(), getString(R.string.nao_possivel_habilitar_plano));
        }
        ativarPlano = AtivarPlanoCache.findById(atendimento.getCodAtendimento());
        if (ativarPlano == null) {
            ativarPlano = new AtivarPlano(atendimento.getCodAtendimento());
            if (atendimento.getDadosMapeamento().getIntegradoraMapeamento() != null) {
                if (atendimento.getDadosMapeamento().getIntegradoraMapeamento().equals("OZ_MAP")) {
                    ativarPlano.createDadosMapeamentoIntegrado();
                }
            }
        }

        etapas = EtapasDao.findById(atendimento.getCodAtendimento());
        if (etapas == null) {
            etapas = new Etapas(atendimento.getCodAtendimento());
            etapas.setAtivarPlano(!atendimento.getStatusContrato().equals(StatusHabilitacao.AGUARDANDO_INSTALACAO.getValor()));

        } else {
            etapas.setAtivarPlano(atendimento.getStatusContrato().equals(StatusHabilitacao.HABILITADO.getValor()));
        }
        salvarEtapas();

        dadosFechamento = DadosFechamentoDao.findById(atendimento.getCodAtendimento());
        if (dadosFechamento == null) {
            dadosFechamento = new DadosFechamento(atendimento.getCodAtendimento(), atendimento.getIdEmpresa());
        }

        configurarTiposFechamento();
        preencherDadosFechamento();

        resetarLayoutConexao();

        alerta.dismiss();
    }

    private void carregarImagensSalvas() {
        // Loads saved image and signature paths; when nothing is saved, an empty record is created
        // and stored so later saves have something to update.
        imagensSalvas = ImagensSalvasDao.findById(atendimento.getCodAtendimento());
        if (imagensSalvas == null) {
            imagensSalvas = new ImagensSalvas(atendimento.getCodAtendimento());
            salvarImagens();
        } else {
            // A stored signature path counts only if its file can be opened; it then marks the
            // signature as done and shows its preview.
            if (imagensSalvas.getCaminhoAssinatura() != null && !imagensSalvas.getCaminhoAssinatura().trim().equals("")) {
                assinatura = FileUtil.getArquivo(imagensSalvas.getCaminhoAssinatura());
                if (assinatura != null) {
                    assinado = true;
                    assinaturaAtiva = true;
                    previewAssinatura.setImageBitmap(BitmapFactory.decodeFile(assinatura.getAbsolutePath()));
                }
            }
            // Saved photos are reloaded only while the image step is open. The step is marked done
            // only when at least one photo exists and every photo is flagged as sent; for example
            // three photos with one unsent leave anexarImagem false.
            if (!etapas.getAnexarImagem() && imagensSalvas.getCaminhoImagensAtendimento() != null) {
                boolean fotosEnviadas = imagensSalvas.getCaminhoImagensAtendimento().size() > 0;
                for (ImagemAtendimento caminho : imagensSalvas.getCaminhoImagensAtendimento()) {
                    if (!caminho.isEnviada())
                        fotosEnviadas = false;
                    // Entries whose path is the literal text "null" are skipped.
                    if (!caminho.getCaminho().equalsIgnoreCase("null")) {
                        File imagem = FileUtil.getArquivo(caminho.getCaminho());
                        if (imagem != null) {
                            boolean permitido = true;
                            // onStart runs again on every return to the screen, so a file whose
                            // name is already in imagens is not added a second time.
                            for (ArquivoImagem temp : imagens) {
                                if (temp.getArquivo().getName().equals(imagem.getName())) {
                                    permitido = false;
                                    break;
                                }
                            }
                            if (permitido) {
                                String tipo;
                                // The type is the file name up to the first underscore; for
                                // example "TIPO_123.jpg" gives "TIPO".
                                if (imagem.getName().split("_").length >= 1)
                                    tipo = imagem.getName().split("_")[0];
                                else
                                    tipo = "PADRAO";
                                imagens.add(new ArquivoImagem(imagem, tipo, caminho.isEnviada()));
                                tiposImagensSelecionados.add(tipo);

                                // Thumbnails are decoded at a quarter of the width and height,
                                // then scaled to 80 by 80 pixels, to keep grid memory small.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 4; // Reduz a escala da imagem em 1/4

                                Bitmap imagemCompactada = BitmapFactory.decodeFile(caminho.getCaminho(), options);
                                imagemCompactada = Bitmap.createScaledBitmap(imagemCompactada, 80, 80, true); // Redimensiona a imagem

                                adicionarPreviewImagem(imagemCompactada, quantidadeImagens);
                                quantidadeImagens++;
                                if (quantidadeImagens >= limiteImagens)
                                    addImageDocumento.setVisibility(View.GONE);
                            }
                        }

                    }
                }
                if (fotosEnviadas) {
                    tirandoFoto = false;
                }
                etapas.setAnexarImagem(fotosEnviadas);
                salvarEtapas();
            }
        }
    }

    /**
     * Records the signature path and saves the image record only when a signature file exists.
     */
    public void salvarAssinatura() {
        if (assinatura != null) {
            imagensSalvas.setCaminhoAssinatura(assinatura.getAbsolutePath());
            salvarImagens();
        }
    }

    private void exibirDadosMapeamento(boolean validaMapeamento) {
        // Mapping details are shown only for closing types whose getValidaMapeamento is true.
        dadosMapeamento.setVisibility(validaMapeamento ? View.VISIBLE : View.GONE);
    }

    private void resetarLayoutConexao() {
        // Restores the connection area to its start state: the back buttons and client equipment
        // section are hidden, the typed MAC field is visible and MAC selection is hidden.
        voltarTesteConexao.setVisibility(View.GONE);
        voltarVerificaConexao.setVisibility(View.GONE);
        equiClientLay.setVisibility(View.GONE);
        macTextLayout.setVisibility(View.VISIBLE);
        macSelLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        salvarAtendimento();
        salvarAtivarPlano();
        salvarDadosFechamento();
        salvarEtapas();
        salvarImagens();

        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        NavUtils.navigateUpFromSameTask(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_return, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_return) {
            finish();
        }
        return true;
    }

    private void configurarTiposFechamento() {
        // Fills the closing type spinner from the atendimento's fechamentos and restores the
        // previous choice. It then sets up the equipment provider spinner, picks the provider and
        // chooses between the provision and advance buttons.
        List<Fechamento> fechamentoList = atendimento.getFechamentos();
        List<String> listFechamento = new ArrayList<>();
        for (Fechamento temp : fechamentoList) {
            listFechamento.add(temp.getDescricaoFechamento());
            // Only after the closing step has been processed is the saved closing code matched
            // back to its spinner index and Fechamento.
            if (etapas.getFechamento() && dadosFechamento.getCodFechamento() != null) {
                if (temp.getCodFechamento().longValue() == dadosFechamento.getCodFechamento().longValue()) {
                    posicaoFechamento = listFechamento.size() - 1;
                    this.fechamento = temp;
                }
            }
        }
        tipoFechamento.setOnItemSelectedListener(new TipoFechamentoListener(this));
        ArrayAdapter<String> adapterTipoFechamento = new ArrayAdapter<>(this, R.layout.layout_item_simples_spinner, listFechamento);
        adapterTipoFechamento.setDropDownViewResource(R.layout.layout_item_simples_spinner);
        tipoFechamento.setAdapter(adapterTipoFechamento);

        // Later setSelection calls win, so a saved posicaoTipoFechamento overrides the index
        // matched by code.
        if (posicaoFechamento != null) {
            tipoFechamento.setSelection(posicaoFechamento);
        }
        // Once the closing was processed, the type is locked so the payload cannot be changed.
        if (etapas.getFechamento() && posicaoFechamento != null) {
            tipoFechamento.setSelection(posicaoFechamento);
            tipoFechamento.setEnabled(false);
        }

        if(dadosFechamento.getPosicaoTipoFechamento() != null){
            tipoFechamento.setSelection(dadosFechamento.getPosicaoTipoFechamento());
        }

        modeloOnuSpinner.setOnItemSelectedListener(new FibraPhoneSelectionListener(this));

        // The provider section only appears when the atendimento lists at least one equipment
        // provider.
        if (atendimento.getFornecedorEquipamentos() != null && !atendimento
                .getFornecedorEquipamentos().isEmpty() && atendimento.getFornecedorEquipamentos().size() >= 1) {
            atendimento.getFornecedorEquipamentos().sort(Comparator.comparing(FornecedorEquipamento::getId));
            fornecedorSpinner.setOnItemSelectedListener(new TipoFornecedorAdapter(this));
            ArrayAdapter<FornecedorEquipamento> adapterFornecedor = new ArrayAdapter<>(this, R.layout.layout_item_simples_spinner, atendimento.getFornecedorEquipamentos());
            adapterFornecedor.setDropDownViewResource(R.layout.layout_item_simples_spinner);
            fornecedorSpinner.setAdapter(adapterFornecedor);
            // The provider is chosen in this order: the saved spinner position, then the position
            // of the atendimento's provider id, then index 0. For example, with provider ids [7,
            // 9, 12] and id 9, position 1 is chosen; an unknown id falls back to 0.
            if (dadosFechamento.getPosicaoFornecedor() != null) {
                fornecedorSpinner.setSelection(dadosFechamento.getPosicaoFornecedor());
                fornecedorSelecionado = (FornecedorEquipamento) fornecedorSpinner.getItemAtPosition(dadosFechamento.getPosicaoFornecedor());
            } else if (atendimento.getIdFornecedorEquipamento() != null) {
                Integer position = IntStream.range(0, atendimento.getFornecedorEquipamentos().size()).filter(indice -> atendimento.getFornecedorEquipamentos().get(indice).getId().equals(atendimento.getIdFornecedorEquipamento())).findFirst().orElse(0);
                fornecedorSpinner.setSelection(position);
                dadosFechamento.setPosicaoFornecedor(position);
                fornecedorSelecionado = (FornecedorEquipamento) fornecedorSpinner.getItemAtPosition(dadosFechamento.getPosicaoFornecedor());
            } else {
                fornecedorSpinner.setSelection(0);
                dadosFechamento.setPosicaoFornecedor(0);
                fornecedorSelecionado = (FornecedorEquipamento) fornecedorSpinner.getItemAtPosition(dadosFechamento.getPosicaoFornecedor());
            }
            // A provider that provisions, while provisioning is not done yet, shows the provision
            // button in place of the advance button.
            if (fornecedorSelecionado != null) {
                if (fornecedorSelecionado.isProvisiona() && !etapas.getProvisionado()) {
                    avancarAtivarPlano.setVisibility(View.GONE);
                    provisionarEquipamento.setVisibility(View.VISIBLE);
                } else {
                    avancarAtivarPlano.setVisibility(View.VISIBLE);
                    provisionarEquipamento.setVisibility(View.GONE);
                }
            }
            // The model text comes from the atendimento when present, otherwise from the model
            // saved in DadosFechamento, otherwise it is left empty.
            modeloEquipamento.setText(atendimento.getModeloEquipamento() != null && !atendimento.getModeloEquipamento()
                    .isEmpty() ? atendimento.getModeloEquipamento() : dadosFechamento.getModeloEquipamento() != null ? dadosFechamento.getModeloEquipamento().getModelo() : "");
        } else {
            // Without providers, the model field and provision button are hidden and activation
            // can go ahead directly.
            modeloEquipamentoLayout.setVisibility(View.GONE);
            provisionarEquipamento.setVisibility(View.GONE);
            avancarAtivarPlano.setVisibility(View.VISIBLE);
        }
        avancarAtivarPlano.setVisibility(View.VISIBLE);
        salvarDadosFechamento();
    }

    /**
     * Builds two lists. The ONU selection list keeps only units with a MAC when a patrimony is
     * given. The autocomplete list uses the full patrimony list, or the technician's stock from
     * EquipamentoDao (filtered by SAP branch when SAP is used). Finally it closes the loading
     * dialog.
     */
    public void carregarEquipamentos(PatrimonioTecnico patrimonioSelecionado) {


        if (equipamentosAutoComplete != null) {
            if (patrimonioSelecionado != null && patrimonioSelecionado.getEquipamentos() != null) {
                List<Equipamento> equipamentosValidos = new ArrayList<>();
                for (Equipamento e : patrimonioSelecionado.getEquipamentos()) {
                    if (e.getMac() != null && !e.getMac().trim().equals(""))
                        equipamentosValidos.add(e);
                }
                equipamentosPatrimonio = equipamentosValidos;
            } else {
                if (login.getIntegraSap())
                    equipamentosPatrimonio = EquipamentoDao.listByTecnicoFilialOrdenado(login.getCodTecnico(), atendimento.getFilialSapTecnico());
                else
                    equipamentosPatrimonio = EquipamentoDao.listByTecnicoOrdenado(login.getCodTecnico());
            }
            List<Equipamento> equipamentosObtidos;

            if (patrimonioSelecionado != null && patrimonioSelecionado.getEquipamentos() != null) {
                equipamentosObtidos = patrimonioSelecionado.getEquipamentos();
            } else {
                if (login.getIntegraSap())
                    equipamentosObtidos = EquipamentoDao.listByTecnicoFilialOrdenado(login.getCodTecnico(), atendimento.getFilialSapTecnico());
                else
                    equipamentosObtidos = EquipamentoDao.listByTecnicoOrdenado(login.getCodTecnico());
            }

            // The autocomplete gets a new adapter on every call, replacing any items removed
            // earlier by selections.
            adapterEquipamentos = new EquipamentoAdapter(this, android.R.layout.simple_list_item_1, equipamentosObtidos);
            equipamentosAutoComplete.setAdapter(adapterEquipamentos);
            // Suggestions appear after a single typed character.
            equipamentosAutoComplete.setThreshold(1);
            equipamentosAutoComplete.setOnItemClickListener((parent, view, position, id) -> {
                selecionarEquipamentoAutoComplete(parent, view, position, id);
            });
        }

        try {
            // The loading dialog may not exist or may already be detached, so any error when
            // dismissing it is only printed.
            if (alertaObtendoEquipamento != null) {
                alertaObtendoEquipamento.dismiss();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void selecionarEquipamentoAutoComplete(AdapterView parent, View view, int position, long id) {
        // Picking a suggestion adds it to the movement list at once, without a separate tap on the
        // add button.
        equipamentoSelecionado = adapterEquipamentos.getItem(position);
        adicionaEquipamentoEvent();
    }

    private void preencherDadosFechamento() {
        // A missing technician status is created with the current time as start. It is not saved
        // here, so the arrival time shown can change until it is stored.
        statusTecnico = StatusTecnicoCache.findById(atendimento.getCodAtendimento());
        if (statusTecnico == null) {
            statusTecnico = new StatusTecnicoAtendimento(atendimento.getCodAtendimento(), DateUtils.dataAtual());
        }

        dataHoraChegada.setText(DateUtils.formatarDataHora(statusTecnico.getInicioAtividade()));

        // Signal, lacre, MAC and model are only filled when the field is empty. The sources are
        // tried in order: atendimento, then activation data, then closing data. For example, a
        // null atendimento signal and an activation signal of "-19" fill "-19". setText also
        // triggers the fields' text listeners.
        if (qualidadeSinal.getText().toString().trim().equals(""))
            qualidadeSinal.setText(atendimento.getSinalONT() != null ? atendimento.getSinalONT() + "" : ativarPlano.getDadosAtivacao().getSinalColetado() != null && !ativarPlano.getDadosAtivacao().getSinalColetado().isEmpty() ? ativarPlano.getDadosAtivacao().getSinalColetado() : dadosFechamento.getSinal() != null && !dadosFechamento.getSinal().isEmpty() ? dadosFechamento.getSinal() : "");

        if (lacre.getText().toString().trim().isEmpty())
            lacre.setText(atendimento.getLacre() != null && !atendimento.getLacre().isEmpty() ? atendimento.getLacre() : ativarPlano.getDadosAtivacao().getLacre() != null && !ativarPlano.getDadosAtivacao().getLacre().isEmpty() ? ativarPlano.getDadosAtivacao().getLacre() : dadosFechamento.getLacre() != null && !dadosFechamento.getLacre().isEmpty() ? dadosFechamento.getLacre() : "");

        if (macOnuText.getText().toString().trim().equals(""))
            macOnuText.setText(atendimento.getMac_onu() != null && !atendimento.getMac_onu().isEmpty() ? atendimento.getMac_onu() : ativarPlano.getDadosAtivacao().getMaconu() != null && !ativarPlano.getDadosAtivacao().getMaconu().isEmpty() ? ativarPlano.getDadosAtivacao().getMaconu() : dadosFechamento.getMacOnu() != null && !dadosFechamento.getMacOnu().isEmpty() ? dadosFechamento.getMacOnu() : "");

        if (modeloEquipamento.getText().toString().trim().isEmpty())
            modeloEquipamento.setText(atendimento.getModeloEquipamento() != null && !atendimento.getModeloEquipamento().isEmpty() ? atendimento.getModeloEquipamento() : ativarPlano.getDadosAtivacao().getModeloEquipamento().getModelo() != null && !ativarPlano.getDadosAtivacao().getModeloEquipamento().getModelo().isEmpty() ? ativarPlano.getDadosAtivacao().getModeloEquipamento().getModelo() : dadosFechamento.getModeloEquipamento().getModelo() != null && !dadosFechamento.getModeloEquipamento().getModelo().isEmpty() ? dadosFechamento.getModeloEquipamento().getModelo() : "");

        // The observation is always overwritten, with the atendimento text first and the saved
        // closing observation second.
        obsFechamentoInsCon.setText(atendimento.getObservacao() != null && !atendimento.getObservacao().isEmpty() ? atendimento.getObservacao() : dadosFechamento.getObservacao() != null && !dadosFechamento.getObservacao().isEmpty() ? dadosFechamento.getObservacao() : "");

        // The caixa and saida descriptions are refreshed from the mapping each call, which is how
        // a caixa change shows up on screen.
        if(atendimento.getDadosMapeamento() != null){
            descricaoCaixa.setText(atendimento.getDadosMapeamento().getDescricaoCaixa());
            descricaoSaida.setText(atendimento.getDadosMapeamento().getDescricaoSaida());
        }
    }

    /**
     * Decides whether caixa and saida still need confirming. With no reserved saida, both count as
     * confirmed. A condominium copies the mapped saida and confirms both. A mapped caixa and saida
     * count as confirmed only if a saida was already chosen earlier. With no mapping, the button
     * switches to "add caixa" mode.
     */
    private void configurarSaida(){
        if (atendimento.getReservaSaida()) {
            if (atendimento.getEnderecoContrato().isCondominio()) {
                confirmadoSaida.setVisibility(View.VISIBLE);
                confirmarSaida.setVisibility(View.GONE);

                confirmadoCaixa.setVisibility(View.VISIBLE);
                confirmarCaixa.setVisibility(View.GONE);
                alterarCaixa.setVisibility(View.GONE);

                ativarPlano.getDadosAtivacao().setIdSaidaCaixaEscolhida(atendimento.getDadosMapeamento().getCodSaida());
                ativarPlano.getDadosAtivacao().setSaidaCaixaEscolhida(atendimento.getDadosMapeamento().getDescricaoSaida());
                saidaConfirmada=true;
                caixaConfirmada=true;
            } else if (atendimento.getDadosMapeamento().getDescricaoCaixa() != null && !atendimento.getDadosMapeamento()
                    .getDescricaoCaixa().trim().equals("") && atendimento.getDadosMapeamento().getDescricaoSaida() != null && !atendimento.getDadosMapeamento().getDescricaoSaida().trim().equals("")) {
                if (ativarPlano != null && ativarPlano.getDadosAtivacao().getIdSaidaCaixaEscolhida() != null) {
                    confirmadoSaida.setVisibility(View.VISIBLE);
                    confirmarSaida.setVisibility(View.GONE);

                    confirmadoCaixa.setVisibility(View.VISIBLE);
                    confirmarCaixa.setVisibility(View.GONE);

                    saidaConfirmada=true;
                    caixaConfirmada=true;
                }
            }else{
                confirmarCaixa.setVisibility(View.INVISIBLE);
                confirmarSaida.setVisibility(View.INVISIBLE);
                alterarCaixa.setText(R.string.adicionar_caixa);
                alterarCaixa.setOnClickListener(null);
                alterarCaixa.setOnClickListener(this:: adicionarCaixaClick);

                // With no mapping, the alert to add one appears only for a solved closing whose
                // plan step is not done yet and when podeMapear is set.
                if (FechamentoUtils.isFechamentoSolucionado(fechamento,ativarPlano) && !etapas.getAtivarPlano() && podeMapear) {

                    alertarSemMapeamento();

                }
            }
        } else {
            confirmadoSaida.setVisibility(View.VISIBLE);
            confirmarSaida.setVisibility(View.GONE);
            confirmadoCaixa.setVisibility(View.VISIBLE);
            confirmarCaixa.setVisibility(View.GONE);

            alterarCaixa.setVisibility(View.GONE);

            saidaConfirmada=true;
            caixaConfirmada=true;
        }
    }

    private void adicionarCaixaClick(View v) {
        buscarCaixasAdicao(false);
    }

    public void atualizarPreview(){
        // Fills the preview card from the current in-memory state. The activation data wins over
        // the closing data for signal, lacre and MAC, and each equipment and material item goes on
        // its own line.
        caixaPreview.setText(descricaoCaixa.getText());
        saidaPreview.setText(descricaoSaida.getText());
        sinalPreview.setText(ativarPlano.getDadosAtivacao().getSinalColetado() != null && !ativarPlano.getDadosAtivacao().getSinalColetado().isEmpty() ? ativarPlano.getDadosAtivacao().getSinalColetado() : dadosFechamento.getSinal() != null && !dadosFechamento.getSinal().isEmpty() ? dadosFechamento.getSinal() : "");
        lacrePreview.setText(ativarPlano.getDadosAtivacao().getLacre() != null && !ativarPlano.getDadosAtivacao().getLacre().isEmpty() ? ativarPlano.getDadosAtivacao().getLacre() : dadosFechamento.getLacre() != null && !dadosFechamento.getLacre().isEmpty() ? dadosFechamento.getLacre() : "");
        macOnuPreview.setText(ativarPlano.getDadosAtivacao().getMaconu() != null && !ativarPlano.getDadosAtivacao().getMaconu().isEmpty() ? ativarPlano.getDadosAtivacao().getMaconu() : dadosFechamento.getMacOnu() != null && !dadosFechamento.getMacOnu().isEmpty() ? dadosFechamento.getMacOnu() : "");
        anexarImagemPreview.setText((etapas.getAnexarImagem() ? TextoPadrao.SIM : TextoPadrao.NAO).getValor());
        String equi = "";
        String mat  = "";

        for(Equipamento equipamento : equipamentos){
            equi = equi.concat(String.format("%s \n" , equipamento.toString()));
        }
        for(Material material : materiais ){
            mat = mat.concat(String.format("%s \n" , material.toString()));
        }
        equipamentosPreview.setText(equi);
        materiaisPreview.setText(mat);
        observacaoPreview.setText(obsFechamentoInsCon.getText());
    }
    public void preencherPreview() {
        // Rebuilds the preview from the saved closing data. Each section has its own try so a
        // failure in one leaves the others filled. It first re-selects the spinner entry whose
        // description matches the saved closing code.
        try {
            Fechamento fechamento = new Fechamento();
            for (Fechamento fech : atendimento.getFechamentos()) {
                if (fech.getCodFechamento().longValue() == dadosFechamento.getCodFechamento().longValue()) {
                    fechamento = fech;
                    break;
                }
            }
            int posicao = 0;
            for (posicao = 0; posicao < tipoFechamento.getAdapter().getCount(); posicao++) {
                if (tipoFechamento.getAdapter().getItem(posicao).toString().equals(fechamento.getDescricaoFechamento())) {
                    break;
                }
            }
            tipoFechamento.setSelection(posicao);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // For the MAC the activation data comes first; for the signal the atendimento ONT
            // value comes first; for the lacre the closing data comes first, then activation, then
            // atendimento.
            macOnuPreview.setText(ativarPlano != null && ativarPlano.getDadosAtivacao() != null && ativarPlano.getDadosAtivacao().getMaconu() != null ? ativarPlano.getDadosAtivacao().getMaconu() : atendimento.getMac_onu() != null ? atendimento.getMac_onu() : "");
            sinalPreview.setText(atendimento.getSinalONT() != null ? atendimento.getSinalONT() + "" : ativarPlano != null && ativarPlano.getDadosAtivacao() != null && ativarPlano.getDadosAtivacao().getSinalColetado() != null ? ativarPlano.getDadosAtivacao().getSinalColetado() : "");
            lacrePreview.setText(dadosFechamento.getLacre() != null ? dadosFechamento.getLacre() : ativarPlano != null && ativarPlano.getDadosAtivacao().getLacre() != null ? ativarPlano.getDadosAtivacao().getLacre() : atendimento.getLacre() != null ? atendimento.getLacre() : "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            anexarImagemPreview.setText((etapas.getAnexarImagem() ? TextoPadrao.SIM : TextoPadrao.NAO).getValor());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Without SAP only codes were saved, so equipment and materials are reloaded from the
            // DAOs by code and each material gets its saved quantity back. With SAP the full lists
            // stored in DadosFechamento are used.
            if (!login.getIntegraSap()) {
                if (dadosFechamento.getMovimentacaoEquipamentos() != null) {
                    long[] codProdutos = new long[dadosFechamento.getMovimentacaoEquipamentos().size()];
                    for (int i = 0; i < codProdutos.length; i++) {
                        codProdutos[i] = dadosFechamento.getMovimentacaoEquipamentos().get(i).getCodEquipamento();
                    }
                    equipamentos = EquipamentoDao.listByCodProdutos(codProdutos);
                }
                if (dadosFechamento.getMovimentacaoMateriais() != null) {
                    long[] codMateriaiss = new long[dadosFechamento.getMovimentacaoMateriais().size()];
                    for (int i = 0; i < codMateriaiss.length; i++) {
                        codMateriaiss[i] = dadosFechamento.getMovimentacaoMateriais().get(i).getCodMaterial();
                    }
                    materiais = MaterialDao.listByCodigos(codMateriaiss);
                    for (Material material : materiais) {
                        for (MovimentacaoMaterial temp : dadosFechamento.getMovimentacaoMateriais()) {
                            if (temp.getCodMaterial().longValue() == material.getCodMaterial().longValue()) {
                                material.setQuantidadeMaterial(temp.getQtdeMaterial());
                                break;
                            }
                        }
                    }
                }
            } else {
                if (dadosFechamento.getEquipamentos() != null) {
                    equipamentos = dadosFechamento.getEquipamentos();
                }
                if (dadosFechamento.getMateriais() != null) {
                    materiais = dadosFechamento.getMateriais();
                }
            }

            String equi = "";
            String mat = "";
            for (Equipamento equipamento : equipamentos) {
                equi = equi.concat(String.format("%s \n", equipamento.toString()));
            }
            for (Material material : materiais) {
                mat = mat.concat(String.format("%s \n", material.toString()));
            }
            equipamentosPreview.setText(equi);
            materiaisPreview.setText(mat);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            observacaoPreview.setText(dadosFechamento.getObservacao());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates the target file, points the camera intent at it through FileProvider, and appends a
     * pending entry to imagens and tiposImagensSelecionados before launching. onActivityResult
     * then finds the photo at index quantidadeImagens, or removes that entry when the capture is
     * cancelled.
     */
    private void tirarFoto(String tipo) {
        tirandoFoto = true;
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no camera app resolves the intent, nothing is added and tirandoFoto stays true.
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            //Create a file to store the image
            File photoFile = null;
            try {
                photoFile = FileUtil.criarArquivoImagem(this, tipo, atendimento.getCodContrato());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {

                Uri photoURI = null;
                try {
                    photoURI = FileProvider.getUriForFile(getApplicationContext(), String.format(TextoPadrao.PROVIDER.getValor(), getApplicationContext().getPackageName()), photoFile);
                } catch (Exception ex) {
                    Log.i("Tag", "Entrou no openCameraIntent catch ex: " + ex);
                    ex.printStackTrace();
                }
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                imagens.add(new ArquivoImagem(photoFile, tipo));
                tiposImagensSelecionados.add(tipo);

                startActivityForResult(pictureIntent, TipoCaptura.FOTO.getCodigo());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        try {
            // For the ONU field, colons are removed and exactly 12 characters are required. For
            // example "A1:B2:C3:D4:E5:F6" becomes "A1B2C3D4E5F6"; any other length clears the
            // field and shows a toast.
            if (requestCode == TipoCaptura.COD_BARRAS.getCodigo() && !leitorMovimentacao) {
                IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, resultData);
                if (intentResult != null) {
                    if (intentResult.getContents() != null) {
                        String macAddress = intentResult.getContents().replace(":", "");

                        if (macAddress.length() != 12) {
                            Toast.makeText(this,"MAC inválido, tente novamente!",Toast.LENGTH_LONG).show();
                            macAddress="";
                        }
                        macOnuText.setText(macAddress);

                    }
                }
            } else if(requestCode == TipoCaptura.COD_BARRAS.getCodigo() && leitorMovimentacao){
                // In equipment mode, a valid 12-character MAC is handed to
                // EquipmentSearchHelper.findEquipmentByMac; other lengths only show a toast.
                IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, resultData);
                if (intentResult != null) {
                    if (intentResult.getContents() != null) {
                        String macAddress = intentResult.getContents().replace(":", "");

                        if (macAddress.length() == 12) {
                            EquipmentSearchHelper.findEquipmentByMac(this, macAddress);
                        }else{
                            Toast.makeText(this,"MAC inválido, tente novamente!",Toast.LENGTH_LONG).show();
                        }

                    }
                }
            } else {
                tirandoFoto = true;
            }

            if (resultCode == RESULT_OK) {
                if (requestCode == TipoCaptura.FOTO.getCodigo()) {

                    // The pending entry appended by tirarFoto sits at index quantidadeImagens, so
                    // its file is the photo just taken. Its path is added to the saved record so
                    // it survives restarts.
                    File foto = imagens.get(quantidadeImagens).getArquivo();
                    String caminho = foto.getAbsolutePath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 4; // Reduz a escala da imagem em 1/4

                    Bitmap imagem = BitmapFactory.decodeFile(caminho, options);

                    imagem = Bitmap.createScaledBitmap(imagem, 80, 80, true);

                    adicionarPreviewImagem(imagem, quantidadeImagens);
                    quantidadeImagens++;
                    if (quantidadeImagens >= limiteImagens) {
                        addImageDocumento.setVisibility(View.GONE);
                    }
                    imagensSalvas.getCaminhoImagensAtendimento().add(new ImagemAtendimento(foto));
                    salvarImagens();
                }

                if (requestCode == TipoCaptura.GALERIA.getCodigo()) {
                    // The picked content is first copied to a temporary file and then to a new
                    // file named with the chosen type. Only then is the entry added, so gallery
                    // picks never leave a pending entry behind.
                    File imagemTemp = FileUtil.obterArquivoDaUri(this, resultData.getData(), tipoImagemAtual, atendimento.getCodContrato());

                    if (imagemTemp != null) {
                        File imagemDst;
                        tipoImagemAtual = tipoImagemAtual != null && !tipoImagemAtual.trim().equals("") ?  tipoImagemAtual : "PADRAO";
                        imagemDst = FileUtil.criarArquivoImagem(this, tipoImagemAtual, atendimento.getCodContrato());
                        FileUtil.copiarArquivo(imagemTemp, imagemDst);
                        imagens.add(new ArquivoImagem(imagemDst, tipoImagemAtual));
                        tiposImagensSelecionados.add(tipoImagemAtual);

                        String caminho = imagemDst.getAbsolutePath();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4; // Reduz a escala da imagem em 1/4

                        Bitmap imagem = BitmapFactory.decodeFile(caminho, options);

                        imagem = Bitmap.createScaledBitmap(imagem, 80, 80, true);

                        adicionarPreviewImagem(imagem, quantidadeImagens);
                        quantidadeImagens++;
                        if (quantidadeImagens >= limiteImagens) {
                            addImageDocumento.setVisibility(View.GONE);
                        }
                        imagensSalvas.getCaminhoImagensAtendimento().add(new ImagemAtendimento(imagemDst));
                        salvarImagens();
                    }
                }
            } else {
                // A cancelled camera capture removes the pending entry at index quantidadeImagens
                // from both parallel lists, keeping them aligned with the grid.
                if (requestCode == TipoCaptura.FOTO.getCodigo()) {
                    imagens.remove(quantidadeImagens);
                    tiposImagensSelecionados.remove(quantidadeImagens);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // On an error during a camera result the pending entry is removed too, provided it is
            // in the list.
            if (requestCode == TipoCaptura.FOTO.getCodigo() && imagens.size() > quantidadeImagens) {
                imagens.remove(quantidadeImagens);
                tiposImagensSelecionados.remove(quantidadeImagens);
            }

        }

        ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
    }

    public void selecionarTipoFechamento(Integer posicao) {
        // Saves the spinner position, then resolves the Fechamento by matching the first entry
        // with the same description and records its code as the activation's closing id.
        posicaoFechamento = posicao;
        dadosFechamento.setPosicaoTipoFechamento(posicao);
        salvarDadosFechamento();

        String tipo = tipoFechamento.getItemAtPosition(posicao).toString();
        for (Fechamento fechamento : atendimento.getFechamentos()) {
            if (fechamento.getDescricaoFechamento().equals(tipo)) {
                this.fechamento = fechamento;

                Log.e("tipoFechamento",fechamento.getCodFechamento()+"");
                Log.e("tipoFechamento",CodigoFechamento.INSTALACAO_CONCLUIDA+"");
                break;
            }
        }

        ativarPlano.getDadosAtivacao().setIdFechamento(fechamento.getCodFechamento());

        // Service lists for the new closing type are fetched in the background and replace
        // atendimento.getServicos when the call succeeds. They are persisted only by the next
        // salvarAtendimento.
        Call<ApiResponse> retornoToken = LoginApi.generateToken();

        retornoToken.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                Call<BuscaServicosResponse> retornoCall = AtendimentoApi.searchServicos(fechamento.getCodFechamento(), response.body().getToken());
                retornoCall.enqueue(new Callback<BuscaServicosResponse>() {
                    @Override
                    public void onResponse(Call<BuscaServicosResponse> call, Response<BuscaServicosResponse> response) {
                        if (response.isSuccessful() && (response.body() != null)) {
                            BuscaServicosResponse responseServicos = response.body();

                            atendimento.setServicos(responseServicos.getServicos());

                        }
                    }

                    @Override
                    public void onFailure(Call<BuscaServicosResponse> call, Throwable t) {
                    }
                });
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
        // Runs at once, without waiting for the service fetch: saves the activation data,
        // recomputes the visible card, re-evaluates the caixa/saida confirmation and shows or
        // hides the mapping details.
        salvarAtivarPlano();
        atualizarBotoesFechamento();

        configurarSaida();

        exibirDadosMapeamento(fechamento.getValidaMapeamento());
    }

    private void enviarFechamentoPorClique(View v) {
        enviarFechamento();
    }

    /**
     * Shows the sending dialog before the asynchronous send. ServicoSincronizacao gets the current
     * DadosFechamento, so processarFechamento must have completed it first.
     */
    private void enviarFechamento() {
        alertaFechamento.show();
        ServicoSincronizacao.enviarFechamento(this, login, dadosFechamento);
    }

    /**
     * Fetches ONU models for a provider description and fills modeloOnuSpinner. utilizaModeloOnu
     * is read when the token response arrives, and an empty model list leaves the previous adapter
     * in place.
     */
    private void carregarModelosOnu(String descricao){

        Call<ApiResponse> retornoToken = LoginApi.generateToken();
        retornoToken.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                if(utilizaModeloOnu){
                    modeloOnuLayout.setVisibility(View.VISIBLE);
                    Call<RetornoModeloOnu> retornoCall = ProvisionamentoApi.fetchModeloOnu(response.body().getToken(), descricao);
                    retornoCall.enqueue(new Callback<RetornoModeloOnu>() {
                        @Override
                        public void onResponse(Call<RetornoModeloOnu> call, Response<RetornoModeloOnu> response) {
                            if (response.isSuccessful() && (response.body() != null)) {
                                List<ModeloOnu> modelosOnu = response.body().getResposta();
                                if (modelosOnu.size() > 0) {
                                    ArrayAdapter<ModeloOnu> adapterModeloOnu = new ArrayAdapter<>(FechInstFibraActivity.this, R.layout.layout_item_simples_spinner, modelosOnu);
                                    adapterModeloOnu.setDropDownViewResource(R.layout.layout_item_simples_spinner);
                                    modeloOnuSpinner.setAdapter(adapterModeloOnu);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<RetornoModeloOnu> call, Throwable t) {
                        }
                    });
                }
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Saves the provider position, reloads its ONU models and copies the provider id into the
     * activation model, which is shared with the closing data. Then it saves both and shows either
     * the provision or the advance button.
     */
    public void selecionarFornecedor(Integer posicao) {
        dadosFechamento.setPosicaoFornecedor(posicao);
        salvarDadosFechamento();
        fornecedorSelecionado = (FornecedorEquipamento) fornecedorSpinner.getItemAtPosition(posicao);


        carregarModelosOnu(fornecedorSelecionado.getDescricao());

        if (fornecedorSelecionado != null) {
            ativarPlano.getDadosAtivacao().getModeloEquipamento().setIdFornecedor(fornecedorSelecionado.getId());
            dadosFechamento.setModeloEquipamento(ativarPlano.getDadosAtivacao().getModeloEquipamento());
            salvarDadosFechamento();
            salvarAtivarPlano();
            atualizarBotaoProvisionar();
            if (fornecedorSelecionado != null && fornecedorSelecionado.isProvisiona()) {
                avancarAtivarPlano.setVisibility(View.GONE);
                provisionarEquipamento.setVisibility(View.VISIBLE);
            } else {
                avancarAtivarPlano.setVisibility(View.VISIBLE);
                provisionarEquipamento.setVisibility(View.GONE);
            }
        }
    }

    public void selecionarModeloOnu(Integer posicao) {
        // Only stores the pick; it is read later when activating or provisioning.
        modeloOnuSelecionado = (ModeloOnu) modeloOnuSpinner.getItemAtPosition(posicao);
    }

    /**
     * Shows the provision button for any provider that provisions, whether or not provisioning
     * already happened.
     */
    private void atualizarBotaoProvisionar() {
        if (fornecedorSelecionado != null && fornecedorSelecionado.isProvisiona())
            provisionarEquipamento.setVisibility(View.VISIBLE);
        else
            provisionarEquipamento.setVisibility(View.GONE);
    }

    /**
     * Picks the card the flow resumes on. As this class uses them, the eleven exibirCartoes
     * arguments follow the steps: activation, connection test, images, equipment yes/no, equipment
     * list, material yes/no, material list, observation, preview, signature, finished. The closing
     * type, the Etapas flags and tirandoFoto pick one position.
     */
    private void atualizarBotoesFechamento() {

        // A closing code of -100 hides every card.
        if (fechamento.getCodFechamento() == -100) {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else if (etapas.getOsAssinada()) {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
        } else if (FechamentoUtils.isFechamentoSolucionado(fechamento,ativarPlano)) {

            voltarObservacaoFechamento.setVisibility(View.VISIBLE);

            // The MAC PPPoE import button follows DetailOSActivity.importaMacPppoe; the value "1"
            // shows it.
            if (DetailOSActivity.importaMacPppoe.equals("1")) {
                importarMacPpoe.setVisibility(View.VISIBLE);
            } else {
                importarMacPpoe.setVisibility(View.GONE);
            }

            // When the closing was already processed, the preview is rebuilt. If a signature is
            // required and not done yet, the signature card opens and capture is requested unless
            // one is active or done. Once signed, the preview's advance button sends the closing
            // unless the order is already closed.
            if (etapas.getFechamento()) {
                preencherPreview();
                if (fechamento.getAssinaturaDigitalObrigatoria()) {
                    if (!etapas.getAssinatura()) {
                        if (!assinaturaAtiva && !assinado) {
                            AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
                        }
                        ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    } else {
                        if (!etapas.getFechado() && !atendimento.getFechado()) {
                            ControleBotoesHolder.setTextoAvancar(getString(R.string.finalziar_atendimento));
                            avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                            avancarPreviewFechamento.setOnClickListener(this:: enviarFechamentoMovimentacao);
                            voltarPreviewFechamento.setVisibility(View.GONE);
                            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                        } else {
                            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                        }
                    }
                } else {
                    ControleBotoesHolder.setTextoAvancar(getString(R.string.finalziar_atendimento));
                    avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                    avancarPreviewFechamento.setOnClickListener(this:: enviarFechamentoAssinado);
                    voltarPreviewFechamento.setVisibility(View.GONE);
                    ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                }
            } else {
                // For a solved closing that was not yet processed: if the contract has left
                // AGUARDANDO_INSTALACAO or the plan step is done, the flow goes to the connection
                // test, the images, or the movement steps. Otherwise it stays on activation.
                boolean mostrarVoltarEquipamento = false;
                if ((atendimento.getStatusContrato() != null && !atendimento.getStatusContrato().equals(StatusHabilitacao.AGUARDANDO_INSTALACAO.getValor())) || etapas.getAtivarPlano()) {
                    // A provisioning provider sends the flow to the connection test card with its
                    // error labels and retry controls hidden, unless a photo is in progress.
                    if (fornecedorSelecionado != null && fornecedorSelecionado.isProvisiona() && !tirandoFoto) {
                        errorConexaoLabel.setVisibility(View.GONE);
                        errorVerificaConexao.setVisibility(View.GONE);
                        getTesteConexaoLayout().setVisibility(View.VISIBLE);
                        verficarNovamente.setVisibility(View.GONE);
                        voltarVerificaConexao.setVisibility(View.GONE);
                        voltarTesteConexao.setVisibility(View.GONE);
                        ControleBotoesHolder.exibirCartoes(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                        voltarEquipamento.setVisibility(View.VISIBLE);
                        mostrarVoltarEquipamento = true;
                    } else if (!tirandoFoto) {
                        if (!etapas.getAnexarImagem() && fechamento.getImagensConclusaoVisita()) {
                            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                        } else {
                            // After the scanner was used for equipment, the equipment list card is
                            // shown directly instead of asking again.
                            if (leitorMovimentacao) {
                                ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                            } else {
                                mostrarEtapaMovimentacao();
                            }
                        }
                    } else {
                        ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    }
                } else {
                    ControleBotoesHolder.exibirCartoes(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
                ControleBotoesHolder.exibirBotoes(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, mostrarVoltarEquipamento ? View.VISIBLE : View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE);
                ControleBotoesHolder.setTextoAvancar(getString(R.string.avancar));
                avancarPreviewFechamento.setCompoundDrawables(null, null, getDrawable(R.drawable.icone_botao_prosseguir_24px), null);
            }
        } else {
            // For closings that are not solved: before processing, the observation card (or the
            // image card while photos are being taken); after processing, the preview whose
            // advance button sends; once signed, the last card.
            if (!etapas.getFechamento()) {
                if (!tirandoFoto) {
                    ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                } else {
                    ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
                ControleBotoesHolder.exibirBotoes(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE);
                ControleBotoesHolder.setTextoAvancar(getString(R.string.finalziar_atendimento));
                avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
            } else if (!etapas.getOsAssinada()) {
                preencherPreview();
                ControleBotoesHolder.setTextoAvancar(getString(R.string.finalziar_atendimento));
                avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                avancarPreviewFechamento.setOnClickListener(this:: enviarFechamentoValidado);
                voltarPreviewFechamento.setVisibility(View.GONE);
                ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            } else {
                ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
            }

        }
    }

    /**
     * The three enviarFechamento wrappers differ only in which branch of atualizarBotoesFechamento
     * installs them as the click listener.
     */
    private void enviarFechamentoMovimentacao(View v) {
        enviarFechamento();
    }

    private void enviarFechamentoAssinado(View v) {
        enviarFechamento();
    }

    private void enviarFechamentoValidado(View v) {
        enviarFechamento();
    }

    /**
     * Switches the preview card into its final state: the advance button is relabelled, its icon
     * removed, it sends the closing on click, and the back button is hidden.
     */
    public void configurarFinalizacao() {
        preencherPreview();
        ControleBotoesHolder.setTextoAvancar(getString(R.string.finalziar_atendimento));
        avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
        avancarPreviewFechamento.setOnClickListener(this:: enviarFechamentoPorClique);
        voltarPreviewFechamento.setVisibility(View.GONE);
        ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    private void configurarListas() {
        // The adapters receive the activity's lists directly. Later list replacements are pushed
        // through atualizarLista in the add and remove methods.
        RecyclerView.Adapter adapterEquipamentos = new EquipamentoMovimentacaoAdapter(equipamentos, this);
        equipamentosLista.setAdapter(adapterEquipamentos);
        RecyclerView.LayoutManager layoutManagerEquipamentos = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        equipamentosLista.setLayoutManager(layoutManagerEquipamentos);

        RecyclerView.Adapter adapterMateriais = new MaterialMovimentacaoAdapter(materiais, this);
        materiaisLista.setAdapter(adapterMateriais);
        RecyclerView.LayoutManager layoutManagerMateriais = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        materiaisLista.setLayoutManager(layoutManagerMateriais);
    }

    @OnClick(R.id.buttonAdicionaEquipamento)
    public void adicionaEquipamentoEvent() {

        // A selection is required, and either non-blank autocomplete text or a scanner-driven
        // selection, so leftover selections from cleared text are not added.
        if (equipamentoSelecionado != null && (!equipamentosAutoComplete.getText().toString().trim().equals("") || leitorMovimentacao)) {
            Long selecionado = equipamentoSelecionado.getCodProduto();
            // The picked unit is looked up again in the technician's stock by product code. A unit
            // no longer in stock is silently skipped, and only the list refresh runs.
            Equipamento equipamento = EquipamentoDao.findByProdutoTecnico(login.getCodTecnico(), selecionado);
            if (equipamento != null) {
                boolean permiteVariasMovMesmoTipoEquip = atendimento.getRegraMovimentacao().isPermiteVariasMovMesmoTipoEquip();
                // The movement rules decide whether another unit of the same type may be added. A
                // rejection shows a message only when the rule forbids several movements of the
                // same equipment type.
                boolean permitido = Functions.validaMovimentacaoEquipamento(equipamento, equipamentos, permiteVariasMovMesmoTipoEquip,login.getIntegraSap());
                if (permitido) {
                    equipamentos.add(equipamento);
                    // The added unit leaves the autocomplete so it cannot be chosen twice, and the
                    // text is cleared.
                    removerEquipamentoAutoComplete(equipamentoSelecionado);
                } else {
                    if (!permiteVariasMovMesmoTipoEquip) {
                        Functions.DialogPers(this, getString(R.string.nao_permitido_mov_equipamento_tipo), getString(R.string.btn_ok));
                    }
                }
            }
            ((EquipamentoMovimentacaoAdapter) equipamentosLista.getAdapter()).atualizarLista(equipamentos);
            equipamentosLista.getAdapter().notifyDataSetChanged();
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.voce_deve_selecionar_equipamento_primeiro));
        }
    }

    /**
     * Finds the first entry with the same product code, removes it and returns the unit to the
     * autocomplete so it can be picked again.
     */
    public void removerEquipamento(Equipamento equipamento) {
        if (equipamento != null) {
            Integer index = 0;

            while (index < equipamentos.size()) {
                if (equipamentos.get(index).getCodProduto().longValue() == equipamento.getCodProduto().longValue()) {
                    break;
                }
                index++;
            }

            equipamentos.remove(index.intValue());

            adicionarEquipamentoAutoComplete(equipamento);
        }
        ((EquipamentoMovimentacaoAdapter) equipamentosLista.getAdapter()).atualizarLista(equipamentos);
        equipamentosLista.getAdapter().notifyDataSetChanged();
    }

    private void removerEquipamentoAutoComplete(Equipamento equipamento) {
        adapterEquipamentos.remove(equipamento);
        equipamentosAutoComplete.setText("");
    }

    private void adicionarEquipamentoAutoComplete(Equipamento equipamento) {
        adapterEquipamentos.add(equipamento);
    }

    @OnTextChanged(R.id.sinalFinal)
    public void qualidadeSinalChanged(CharSequence texto) {
        if (!texto.toString().isEmpty()) {
            dadosFechamento.setSinal(texto.toString());
            ativarPlano.getDadosAtivacao().setSinalColetado(texto.toString());
        }
    }

    @OnTextChanged(R.id.lacreLabel)
    public void lacreModeloEquipamentoChanged(CharSequence texto) {
        if (!lacre.getText().toString().trim().equals("")) {
            ativarPlano.getDadosAtivacao().setLacre(lacre.getText().toString().trim());
            dadosFechamento.setLacre(lacre.getText().toString());
            salvarDadosFechamento();
        }
        if (!modeloEquipamento.getText().toString().trim().equals("")) {
            ativarPlano.getDadosAtivacao().getModeloEquipamento().setModelo(modeloEquipamento.getText().toString().trim());
            dadosFechamento.getModeloEquipamento().setModelo(modeloEquipamento.getText().toString());
            salvarDadosFechamento();
        }
    }

    /**
     * Salva o objeto AtivarPlano.
     */
    public void salvarAtivarPlano() {
        AtivarPlanoCache.save(ativarPlano);
    }

    /**
     * Salva o objeto Etapas.
     */
    public void salvarEtapas() {
        EtapasDao.save(etapas);
    }

    /**
     * Salva o objeto DadosFechamento.
     */
    public void salvarDadosFechamento() {
        DadosFechamentoDao.save(dadosFechamento);
    }

    /**
     * Salva o objeto ImagensSalvas.
     */
    private void salvarImagens() {
        ImagensSalvasDao.save(imagensSalvas);
    }

    /**
     * Removes the first material with the same code, then refreshes the list adapter.
     */
    public void removerMaterial(Material materialR) {
        if (materialR != null) {
            Integer index = 0;
            while (index < materiais.size()) {
                if (materiais.get(index).getCodMaterial().longValue() == materialR.getCodMaterial().longValue()) {
                    break;
                }
                index++;
            }

            materiais.remove(index.intValue());

        }
        ((MaterialMovimentacaoAdapter) materiaisLista.getAdapter()).atualizarLista(materiais);
        materiaisLista.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.buttonAvancarAtivarPlano)
    public void avancarAtivarPlanoEvent() {
        if(DetailOSActivity.importaMacPppoe.equals("1")) {
            if (macPppoeImportado == false) {
                mostrarAlerta("É necessário importar o mac PPPoE");
                return;
            }
        }

        if (fornecedorSelecionado != null && fornecedorSelecionado.isProvisiona()) {
            if (etapas.getProvisionado()) {
                //SEGUE PARA ATIVAR PLANO
                enviarAtivacaoPlano(false);
            } else if (etapas.getNaoProvisionado()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(R.string.atencao);
                builder.setMessage(R.string.ativar_plano_sem_provisionamento).
                    setPositiveButton(R.string.sim, (dialogInterface, which) -> confirmarAtivacaoSemProvisionamento(dialogInterface, which)).
                    setNegativeButton(R.string.n_o, (dialogInterface, i) -> {
                        provisionarAposNegar(dialogInterface, i);
                    });
                builder.create().show();
            } else {
                Functions.alertInfor(drawer, getString(R.string.provisionar_equipamento_primeiro));
            }
        } else {
            //SEGUE PARA ATIVAR PLANO
            enviarAtivacaoPlano(false);
        }
    }

    /**
     * A positive answer in the no-provisioning dialog activates without provisioning.
     */
    private void confirmarAtivacaoSemProvisionamento(DialogInterface dialog, int which) {
        enviarAtivacaoPlano(false);
    }

    /**
     * A negative answer in the no-provisioning dialog reopens the provisioning question.
     */
    private void provisionarAposNegar(DialogInterface dialog, int which) {
        provisionarEquipamentoEvent();
    }

    /**
     * Copies the form into the activation data, validates it and either opens provisioning or
     * starts activation through AtivacaoServico. When a required value is missing, it only shows a
     * message.
     */
    private void enviarAtivacaoPlano(boolean isProvisionar) {

        //Grava dados no objeto de ativação
        if (ultimaLocalizacao != null) {
            ativarPlano.getDadosAtivacao().setLatitude(String.format("%s", ultimaLocalizacao.getLatitude()));
            ativarPlano.getDadosAtivacao().setLongitude(String.format("%s", ultimaLocalizacao.getLongitude()));
        }

        // Values are trimmed here, so a field of spaces fails the checks below.
        ativarPlano.getDadosAtivacao().setLacre(lacre.getText().toString().trim());
        ativarPlano.getDadosAtivacao().setMaconu(macOnuText.getText().toString().trim());
        ativarPlano.getDadosAtivacao().setSinalColetado(qualidadeSinal.getText().toString().trim());

        Log.e("debug","entrou no seta modelo");

        // The model description comes from the spinner pick when the model list is in use,
        // otherwise from the typed field.
        if (utilizaModeloOnu) {
            ativarPlano.getDadosAtivacao().getModeloEquipamento().setModelo(modeloOnuSelecionado != null ? modeloOnuSelecionado.getDescricao() : null);
        } else {
            ativarPlano.getDadosAtivacao().getModeloEquipamento().setModelo(modeloEquipamento.getText().toString().trim());
        }

        Log.e("debug","entrou no seta modelo->"+ativarPlano.getDadosAtivacao().getModeloEquipamento().getModelo());


        // A reserved saida on a non-condominium address is copied into the chosen-saida fields
        // before validation. Acceptance of the saida then depends on caixaConfirmada and
        // saidaConfirmada.
        if (!atendimento.getEnderecoContrato().isCondominio() && atendimento.getReservaSaida()) {
            ativarPlano.getDadosAtivacao().setSaidaCaixaEscolhida(atendimento.getDadosMapeamento().getDescricaoSaida());
            ativarPlano.getDadosAtivacao().setIdSaidaCaixaEscolhida(atendimento.getDadosMapeamento().getCodSaida());
            ativarPlano.getDadosAtivacao().setDescricaoCaixaEscolhida(atendimento.getDadosMapeamento().getDescricaoCaixa());
            if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
                ativarPlano.getDadosAtivacao().setIdPortaComponenteCM(atendimento.getDadosMapeamento().getIdPortaComponenteCM());
                ativarPlano.getDadosAtivacao().setIdComponenteCM(atendimento.getDadosMapeamento().getIdComponenteCM());
                ativarPlano.getDadosAtivacao().setIdLocationCM(atendimento.getDadosMapeamento().getIdLocationCM());
            }
        }

        ativarPlano.getDadosAtivacao().setIdFechamento(fechamento.getCodFechamento());

        // Accepted when the saida rule holds: no reservation, mapping not validated by this
        // closing, a confirmed chosen saida, or a condominium. Signal, closing id, lacre and MAC
        // must also be set. When providers exist, a model description and provider id are required
        // too.
        if ((ativarPlano != null && ativarPlano.getDadosAtivacao() != null)
                && (!atendimento.getReservaSaida()
                || !fechamento.getValidaMapeamento()
                || (ativarPlano.getDadosAtivacao().getIdSaidaCaixaEscolhida() != null && caixaConfirmada && saidaConfirmada)
                || atendimento.getEnderecoContrato().isCondominio())
                && (ativarPlano.getDadosAtivacao().getSinalColetado() != null && !ativarPlano.getDadosAtivacao().getSinalColetado().trim().equals(""))
                && ativarPlano.getDadosAtivacao().getIdFechamento() != null
                && (ativarPlano.getDadosAtivacao().getLacre() != null && !ativarPlano.getDadosAtivacao().getLacre().trim().equals(""))
                && (ativarPlano.getDadosAtivacao().getMaconu() != null && !ativarPlano.getDadosAtivacao().getMaconu().trim().equals(""))
                && (atendimento.getFornecedorEquipamentos() == null || atendimento.getFornecedorEquipamentos().size() <= 0 || ((ativarPlano.getDadosAtivacao().getModeloEquipamento().getModelo() != null && !ativarPlano.getDadosAtivacao().getModeloEquipamento().getModelo().trim().equals(""))
                && (ativarPlano.getDadosAtivacao().getModeloEquipamento().getIdFornecedor() != null)))) {


            // The signal is forced negative whatever the technician typed: hyphens are removed,
            // the number parsed, and its absolute value negated. For example "-18.5" and "18.5"
            // both become "-18.5".
            String sinal = String.format("%s", (Math.abs(Double.parseDouble(qualidadeSinal.getText().toString().replaceAll("-", "").replace(",", "."))) * -1));

            ativarPlano.getDadosAtivacao().setSinalColetado(sinal);

            dadosFechamento.setSinal(sinal);
            dadosFechamento.setMacOnu(macOnuText.getText().toString().trim());
            dadosFechamento.setLacre(lacre.getText().toString().trim());
            dadosFechamento.setModeloEquipamento(ativarPlano.getDadosAtivacao().getModeloEquipamento());

            // For closings that validate mapping with a reserved saida, the saida code, and the
            // location ids for the integration flagged by isIntegraConnectMaster, go into the
            // closing data.
            if (atendimento.getReservaSaida() && fechamento.getValidaMapeamento()) {
                if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
                    dadosFechamento.setIdLocationCM(atendimento.getDadosMapeamento().getIdLocationCM());
                    dadosFechamento.setIdComponenteCM(atendimento.getDadosMapeamento().getIdComponenteCM());
                    dadosFechamento.setIdPortaComponenteCM(atendimento.getDadosMapeamento().getIdPortaComponenteCM());
                }

                dadosFechamento.setCodSaida(atendimento.getDadosMapeamento().getCodSaida());
            }
            atendimento.setMac_onu(dadosFechamento.getMacOnu());

            // A caixa-change justification already stored in the activation data is kept; only an
            // empty one is replaced.
            if (ativarPlano.getDadosAtivacao().getJustificativaAlteracao() == null || ativarPlano.getDadosAtivacao().getJustificativaAlteracao().equals("")) {
                ativarPlano.getDadosAtivacao().setJustificativaAlteracao(justificativaAlteracao);
            }

            // Everything is saved before the asynchronous work, so a restart during provisioning
            // or activation resumes with the same data.
            salvarEtapas();
            salvarDadosFechamento();
            salvarAtivarPlano();
            salvarAtendimento();

            Log.e("Ativar", "Ativar:" + atendimento.getDadosMapeamento().getIntegradoraMapeamento());
            // For the "OZ_MAP" integrator, the mapped caixa, port and contract address go into the
            // integrated mapping object created in onStart.
            if (atendimento.getDadosMapeamento().getIntegradoraMapeamento() != null
                    && atendimento.getDadosMapeamento().getIntegradoraMapeamento().equals("OZ_MAP")) {
                String codigoCaixa = atendimento.getDadosMapeamento().getCodCaixa();
                String codigoPorta = atendimento.getDadosMapeamento().getCodSaida();
                String numeroPorta = atendimento.getDadosMapeamento().getNumeroPorta();
                String descricaoCaixa = atendimento.getDadosMapeamento().getDescricaoCaixa();
                String descricaoSaida = atendimento.getDadosMapeamento().getDescricaoSaida();
                String enderecoContrato = atendimento.getEnderecoContrato().enderecoCompleto();
                ativarPlano.getDadosMapeamentoIntegrado().setCodigoCaixa(codigoCaixa);
                ativarPlano.getDadosMapeamentoIntegrado().setCodigoPorta(codigoPorta);
                ativarPlano.getDadosMapeamentoIntegrado().setNumeroPorta(numeroPorta);
                ativarPlano.getDadosMapeamentoIntegrado().setDescricaoCaixa(descricaoCaixa);
                ativarPlano.getDadosMapeamentoIntegrado().setDescricaoPorta(descricaoSaida);
                ativarPlano.getDadosMapeamentoIntegrado().setEndereco(enderecoContrato);
            }

            // Provisioning opens RealizaProvisionamento with client, Wi-Fi, provider and model
            // data. Plain activation goes to AtivacaoServico, which reports back through this
            // activity.
            if (isProvisionar) {
                String idCaixa = atendimento.getDadosMapeamento() != null ? atendimento.getDadosMapeamento().getCodCaixa() : null;
                RealizaProvisionamento realizaProvisionamento = RealizaProvisionamento.novaInstancia(this, atendimento.getCodAtendimento(),
                        atendimento.getNomeCliente(), atendimento.getWifiUsuario(), atendimento.getWifiSenha(), false, fornecedorSelecionado.getTipoEquipamento(),
                        atendimento.getFornecedorEquipamentos(), atendimento.getCodContrato(), atendimento.getEnderecoContrato().getIdCidade(),
                        idCaixa, modeloOnuSelecionado, utilizaModeloOnu);
                realizaProvisionamento.show(getSupportFragmentManager(), "");
            } else {
                AtivacaoServico.ativarPlano(this, login);
            }

        } else {
            Functions.alertInfor(drawer, "Você deve fornecer todas as informações.");
        }

    }

    @OnClick(R.id.buttonAvancarTesteConexao)
    public void avancarTesteEvent() {
        if (Functions.isConectadoWifi(this)) {
            if (App.isValidaConexao()) {
                Call<Versao> request = SistemaApi.fetchVersao();
                if (request != null) {
                    request.enqueue(new Callback<Versao>() {
                        @Override
                        public void onResponse(@NonNull Call<Versao> call, @NonNull Response<Versao> response) {
                            avancarAposTeste();
                        }

                        @Override
                        public void onFailure(@NonNull Call<Versao> call, @NonNull Throwable t) {
                            Functions.DialogPers(FechInstFibraActivity.this,
                                    "Não foi possivel validar a Conexão, verifica se o cliente se encontra conectado.",
                                    "OK");
                        }
                    });
                } else {
                    avancarAposTeste();
                }
            } else {
                avancarAposTeste();
            }
        } else {
            Functions.DialogPers(this, "Você deve estar conectado no WiFi para poder continuar.", "OK");
        }
    }

    private void avancarAposTeste() {
        // After the test, required images that are still missing come first; otherwise the
        // movement steps begin.
        if (fechamento.getImagensConclusaoVisita() && !etapas.getAnexarImagem()) {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            mostrarEtapaMovimentacao();
        }
    }

    @OnClick(R.id.buttonVerficarNovamente)
    public void verificarNovamenteEvent() {
        // Shows the test layout again and hides the retry button.
        getTesteConexaoLayout().setVisibility(View.VISIBLE);
        getVerficarNovamente().setVisibility(View.GONE);
    }

    @OnClick(R.id.buttonVoltarImagemFechamento)
    public void voltarImagemEvent() {
        if (!FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        } else {
            if (fornecedorSelecionado != null && fornecedorSelecionado.isProvisiona()) {
                ControleBotoesHolder.exibirCartoes(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
            }
        }
        tirandoFoto = false;
    }

    @OnClick(R.id.buttonAvancarImagemFechamento)
    public void avancarImagemEvent() {
        boolean permitido = FileUtil.possuiTiposObrigatorios(fechamento.getImagensFechamento(), tiposImagensSelecionados);
        if (fechamento.getImagensConclusaoVisita() && permitido) {
            if (imagens.size() > 0) {
                avancarImagem.setVisibility(View.GONE);
                alertaAnexarImagens.show();
                ServicoSincronizacao.enviarImagens(this, login, atendimento, imagens);
            } else {
                mostrarEtapaMovimentacao();
            }
        } else if (fechamento.getImagensConclusaoVisita() && !permitido) {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.voce_deve_todos_tipos_imagens));
        } else if (!fechamento.getImagensConclusaoVisita() && imagens.size() > 0) {
            avancarImagem.setVisibility(View.GONE);
            alertaAnexarImagens.show();
            ServicoSincronizacao.enviarImagens(this, login, atendimento, imagens);
        } else if (!fechamento.getImagensConclusaoVisita()) {
            tirandoFoto = false;
            if (FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {
                mostrarEtapaMovimentacao();
            } else {
                atualizarPreview();
                ControleBotoesHolder.exibirCartao(ControleBotoesHolder.Cartao.TemMovimentacaoMaterialCard.getValor());
            }
        } else {
            atualizarPreview();
            ControleBotoesHolder.exibirCartao(ControleBotoesHolder.Cartao.TemMovimentacaoMaterialCard.getValor());
        }
    }

    @OnClick(R.id.buttonVoltarEquipamento)
    public void voltarEquipamentoEvent() {
        if (atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.OPCIONAL.name())) {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            voltarEtapaInicial();
        }
    }

    @OnClick(R.id.buttonAvancarEquipamento)
    public void avancarEquipamentoEvent() {
        if (equipamentos.size() < 1 && atendimento.getDocEntry() == null && dadosFechamento.getMovimentaEquipamento()) {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.movimentacao_equipamento_alert));
        } else {
            dadosFechamento.setMovimentaEquipamento(true);
            if (atendimento.getMovimentaEstoqueAtendimento() && !atendimento.getRegraMovimentacao().getMovimentaMaterial()
                    .equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaMaterial(true);
                    atualizarMateriais();
                    ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
            } else {
                ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        }
    }

    @OnClick(R.id.buttonVoltarMaterial)
    public void voltarMaterialEvent() {
        if (atendimento.getMovimentaEstoqueAtendimento()) {
            if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                mostrarEtapaEquipamento();
            } else {
                voltarEtapaInicial();
            }
        } else {
            voltarEtapaInicial();
        }
    }

    @OnClick(R.id.buttonAvancarMaterial)
    public void avancarMaterialEvent() {
        if (materiais.size() < 1 && atendimento.getDocEntry() == null && dadosFechamento.getMovimentaMaterial()) {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.movimentacao_material_alert));
        } else {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        }
    }

    @OnClick(R.id.buttonVoltarObservacaoFechamento)
    public void voltarObservacaoFechamentoEvent() {
        if (FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {
            if (atendimento.getMovimentaEstoqueAtendimento()) {
                if (atendimento.getRegraMovimentacao().getMovimentaMaterial()
                        .equalsIgnoreCase(OpcaoSimNao.OPCIONAL.name())) {
                    ControleBotoesHolder.exibirCartao(ControleBotoesHolder.Cartao.TemMovimentacaoMaterialCard.getValor());
                } else {
                    if (!atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                        mostrarEtapaMaterial();
                    } else if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                        mostrarEtapaEquipamento();
                    } else {
                        voltarEtapaInicial();
                    }
                }
            } else {
                voltarEtapaInicial();
            }
        }
    }

    @OnClick(R.id.buttonAvancarObservacaoFechamento)
    public void avancarObservacaoFechamentoEvent() {
        if (!obsFechamentoInsCon.getText().toString().trim().equals("")) {
            dadosFechamento.setObservacao(obsFechamentoInsCon.getText().toString());
            salvarDadosFechamento();
            if (FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {
                atualizarPreview();
                ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            } else if (!etapas.getAnexarImagem() && fechamento.getImagensConclusaoVisita()) {
                tirandoFoto = true;
                ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
            } else {
                atualizarPreview();
                ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            }
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.deve_fornecer_observacao));
        }
    }

    @OnClick(R.id.buttonVoltarPreviewFechamento)
    public void voltarPreviewFechamentoEvent() {
        if (FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        } else if (!etapas.getAnexarImagem()) {
            tirandoFoto = true;
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        }
    }

    @OnClick(R.id.buttonAvancarPreviewFechamento)
    public void avancarPreviewFechamentoEvent() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.confirmar_dados));
        builder.setMessage(getString(R.string.confrimar_dados_fechamento))
                .setPositiveButton(getString(R.string.confirmar), (dialogInterface, which) -> confirmarDadosFechamento(dialogInterface, which))
                .setNegativeButton(getString(R.string.cancelar), (dialogInterface, which) -> {
                });
        builder.create().show();
    }

    private void confirmarDadosFechamento(DialogInterface dialog, int which) {
        confirmarFechamento();
    }

    @OnClick(R.id.buttonAssinarNovamente)
    public void assinarNovamenteEvent() {
        if (!assinaturaAtiva) {
            AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
        }
    }

    @OnClick(R.id.buttonFinalizarAtendimento)
    public void finalizarAtendimentoEvent() {
        if (assinado) {
            alertaAnexarAssinatura.show();
            ServicoSincronizacao.enviarAssinatura(this, login, atendimento, assinatura);
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.deve_assinar_finalizar_atendimento));
        }
    }

    @OnClick(R.id.buttonConfirmarCaixa)
    public void confirmarCaixaEvent() {
        if (!atendimento.getDadosMapeamento().getDescricaoCaixa().trim().equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.confirma_caixa));
            builder.setMessage(String.format("Confirma que a caixa escolhida é: '%s'",
                    atendimento.getDadosMapeamento().getDescricaoCaixa()))
                    .setPositiveButton(getString(R.string.confirmar), (dialogInterface, id) -> confirmarCaixaEscolhida(dialogInterface, id))
                    .setNegativeButton(getString(R.string.cancelar), null);
            builder.create();
            builder.show();
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.validar_caixa_msg));
        }
    }

    /**
     * Marks the caixa confirmed for the check in enviarAtivacaoPlano; it is kept in memory only.
     */
    private void confirmarCaixaEscolhida(DialogInterface dialog, int id) {
        confirmadoCaixa.setVisibility(View.VISIBLE);
        confirmarCaixa.setVisibility(View.GONE);
        caixaConfirmada = true;
    }

    @OnClick(R.id.buttonConfirmarSaida)
    public void confirmarSaidaEvent() {
        if (!atendimento.getDadosMapeamento().getDescricaoSaida().trim().equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.confirmacao_saida));
            builder.setMessage(String.format("Confirma que a saida escolhida é: '%s'",
                    atendimento.getDadosMapeamento().getDescricaoSaida()))
                    .setPositiveButton(getString(R.string.confirmar), (dialogInterface, id) -> confirmarSaidaEscolhida(dialogInterface, id))
                    .setNegativeButton(getString(R.string.cancelar), null);
            builder.create();
            builder.show();
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), "Não possui Saida, Adicione uma saida no Alterar Caixa.");
        }
    }

    /**
     * Besides the flag, copies the saida, caixa and the integration ids into the activation data
     * and saves it. This is what lets configurarSaida treat the saida as confirmed after a
     * restart.
     */
    private void confirmarSaidaEscolhida(DialogInterface dialog, int id) {
        confirmadoSaida.setVisibility(View.VISIBLE);
        confirmarSaida.setVisibility(View.GONE);
        ativarPlano.getDadosAtivacao().setIdSaidaCaixaEscolhida(atendimento.getDadosMapeamento().getCodSaida());
        ativarPlano.getDadosAtivacao().setSaidaCaixaEscolhida(atendimento.getDadosMapeamento().getDescricaoSaida());
        ativarPlano.getDadosAtivacao().setDescricaoCaixaEscolhida(atendimento.getDadosMapeamento().getDescricaoCaixa());
        if (atendimento.getDadosMapeamento().getIntegradoraMapeamento() != null
                && atendimento.getDadosMapeamento().getIntegradoraMapeamento().equals("OZ_MAP")) {
            ativarPlano.getDadosMapeamentoIntegrado().setNumeroPorta(atendimento.getDadosMapeamento().getNumeroPorta());
        }
        if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
            ativarPlano.getDadosAtivacao().setIdComponenteCM(atendimento.getDadosMapeamento().getIdComponenteCM());
            ativarPlano.getDadosAtivacao().setIdPortaComponenteCM(atendimento.getDadosMapeamento().getIdPortaComponenteCM());
            ativarPlano.getDadosAtivacao().setIdLocationCM(atendimento.getDadosMapeamento().getIdLocationCM());
        }
        salvarAtivarPlano();
        saidaConfirmada = true;
    }

    @OnClick(R.id.buttonTesteVelocidade)
    public void iniciarTesteVelocidade() {
        startActivity(new Intent(this, SpeedTestActivity.class));
    }

    @OnClick(R.id.buttonTesteConectividade)
    public void iniciarTesteConectividade() {
        startActivity(new Intent(this, ConnectivityTestActivity.class));
    }

    /**
     * Inflates a preview cell with the type label and an uploaded or not-uploaded icon, and
     * inserts it at position quantidadeImagens, keeping grid order equal to imagens order. Callers
     * must increment quantidadeImagens after the call.
     */
    private void adicionarPreviewImagem(Bitmap fotoDocumento, int index) {
        View temp = LayoutInflater.from(this).inflate(R.layout.preview_imagem, null);
        temp.setId(View.generateViewId());
        ImageView imageView = temp.findViewById(R.id.foto);
        ImageView icon = temp.findViewById(R.id.icon);
        TextView tipo = temp.findViewById(R.id.tipo);
        tipo.setText(imagens.get(index).getTipo());
        if (imagens.get(index).isEnviada()) {
            icon.setImageDrawable(getDrawable(R.drawable.ic_ok_upload));
        } else {
            icon.setImageDrawable(getDrawable(R.drawable.ic_no_upload));
        }
        imageView.setImageBitmap(fotoDocumento);
        temp.setOnClickListener(this::imagemPreviewClick);
        gridImagens.addView(temp, quantidadeImagens);
    }

    /**
     * Finds the clicked cell's grid index; equal ordering lets that index select the matching
     * imagens entry.
     */
    private void imagemPreviewClick(View v) {
        int i;
        for (i = 0; i < gridImagens.getChildCount() && !gridImagens.getChildAt(i).equals(v); i++) {
        }
        exibirImagem(i);
    }

    /**
     * Opens a full-screen view of one image at 380 by 350 pixels with back and delete buttons. The
     * position is fixed when the dialog opens.
     */
    private void exibirImagem(int posicao) {
        ArquivoImagem fotoFechamentoTemp = imagens.get(posicao);
        Dialog imageDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_preview_imagem, null);
        TextView titulo = dialogView.findViewById(R.id.titulo);
        titulo.setText(String.format("Imagem %s: %s", fotoFechamentoTemp.getTipo(), posicao + 1));
        Button voltar = dialogView.findViewById(R.id.voltar);
        voltar.setOnClickListener(view -> imageDialog.dismiss());
        Button excluir = dialogView.findViewById(R.id.excluir);
        excluir.setOnClickListener(view -> excluirImagem(posicao, imageDialog, view));
        ImageView image = dialogView.findViewById(R.id.imagem);
        Bitmap compress = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(fotoFechamentoTemp.getArquivo().getAbsolutePath()),
                380, 350, true);
        image.setImageBitmap(compress);
        imageDialog.setContentView(dialogView);
        if (imageDialog.getWindow() == null) {
            throw new AssertionError();
        }
        imageDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        imageDialog.getWindow().setLayout(size.x, size.y);
        imageDialog.show();
    }

    /**
     * Removes the image's saved path by exact path match and the first selected type with the same
     * name. Then it saves, removes the grid cell and list entry at the same position, decrements
     * the count and shows the add button again.
     */
    private void excluirImagem(int posicao, Dialog imageDialog, View v) {
        if (imagens.size() > 0) {
            int index = 0;
            boolean exclui = false;
            String imagemExcluir = imagens.get(posicao).getArquivo().getAbsolutePath();
            for (ImagemAtendimento temp : imagensSalvas.getCaminhoImagensAtendimento()) {
                if (temp.getCaminho().equals(imagemExcluir)) {
                    exclui = true;
                    break;
                }
                index++;
            }
            if (exclui) {
                imagensSalvas.getCaminhoImagensAtendimento().remove(index);
            }
            index = 0;
            exclui = false;
            String tipo = imagens.get(posicao).getTipo();
            for (String temp : tiposImagensSelecionados) {
                if (temp.equals(tipo)) {
                    exclui = true;
                    break;
                }
                index++;
            }
            if (exclui) {
                tiposImagensSelecionados.remove(index);
            }
            salvarImagens();
            gridImagens.removeViewAt(posicao);
            imagens.remove(posicao);
            quantidadeImagens--;
            addImageDocumento.setVisibility(View.VISIBLE);
        }
        imageDialog.dismiss();
    }

    /**
     * Offers one radio button per image type. Types required by the closing get the suffix "
     * (*OBRIGATÓRIO)", which both selection handlers strip, so the suffix text must stay the same
     * in all three places.
     */
    private void exibirDialogSelecionarImagem() {
        Dialog imageDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_selecionar_imagem, null);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        List<RadioButton> radioButtons = new ArrayList<>();
        for (String tipo : tiposImagensPadroes) {
            RadioButton radioButton = new RadioButton(this);
            if (fechamento.getImagensFechamento() != null && fechamento.getImagensFechamento().size() > 0) {
                if (fechamento.getImagensFechamento().contains(tipo)) {
                    radioButton.setText(String.format("%s (*OBRIGATÓRIO)", tipo));
                } else {
                    radioButton.setText(tipo);
                }
            } else {
                radioButton.setText(tipo);
            }
            radioGroup.addView(radioButton);
            radioButtons.add(radioButton);
        }
        dialogView.findViewById(R.id.galeria)
                .setOnClickListener(view -> selecionarImagemGaleria(radioButtons, radioGroup, imageDialog, view));
        dialogView.findViewById(R.id.tirarFoto)
                .setOnClickListener(view -> selecionarImagemCamera(radioButtons, radioGroup, imageDialog, view));
        dialogView.findViewById(R.id.cancelar)
                .setOnClickListener(view -> imageDialog.dismiss());
        imageDialog.setContentView(dialogView);
        if (imageDialog.getWindow() == null) {
            throw new AssertionError();
        }
        imageDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        imageDialog.getWindow().setLayout(size.x, size.y);
        imageDialog.show();
    }

    /**
     * A type must be chosen. It is stored in tipoImagemAtual before the picker starts, because the
     * result arrives later; a chooser combines the get-content and pick-image intents.
     */
    private void selecionarImagemGaleria(List<RadioButton> radioButtons, RadioGroup radioGroup, Dialog imageDialog, View v) {
        String texto = "PADRAO";
        boolean ok = false;
        for (RadioButton temp : radioButtons) {
            if (radioGroup.getCheckedRadioButtonId() == temp.getId()) {
                texto = temp.getText().toString().replace(" (*OBRIGATÓRIO)", "");
                ok = true;
                break;
            }
        }
        if (ok) {
            tipoImagemAtual = texto.trim().equals("") ? "PADRAO" : texto.trim();
            Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getIntent.setType("image/*");
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");
            Intent chooserIntent = Intent.createChooser(getIntent, getString(R.string.selecione_imagem));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
            startActivityForResult(Intent.createChooser(chooserIntent, getString(R.string.selecione_imagem)),
                    TipoCaptura.GALERIA.getCodigo());
            imageDialog.dismiss();
        } else {
            Functions.alertInfor(radioGroup, getString(R.string.deve_selecionar_tipo_foto));
        }
    }

    /**
     * A type must be chosen; the stripped text, or "PADRAO" when blank, becomes the photo type and
     * the file-name prefix.
     */
    private void selecionarImagemCamera(List<RadioButton> radioButtons, RadioGroup radioGroup, Dialog imageDialog, View v) {
        String texto = "PADRAO";
        boolean ok = false;
        for (RadioButton temp : radioButtons) {
            if (radioGroup.getCheckedRadioButtonId() == temp.getId()) {
                texto = temp.getText().toString().replace(" (*OBRIGATÓRIO)", "");
                ok = true;
                break;
            }
        }
        if (ok) {
            tirarFoto(texto.trim().equals("") ? "PADRAO" : texto.trim());
            imageDialog.dismiss();
        } else {
            Functions.alertInfor(radioGroup, getString(R.string.deve_selecionar_tipo_foto));
        }
    }

    @OnClick(R.id.buttonAdicionarImagemFechamento)
    public void addImageDocumentoEvent(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            exibirDialogSelecionarImagem();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET}, 1);
        }
    }

    @OnClick(R.id.alterarCaixaBtn)
    public void alterarCaixaEvent() {
        exibirDialogObtencaoCaixa(true);
    }

    /**
     * Fills missing contract coordinates from the device. With isErro, it also overwrites them
     * with the device location. It then searches caixas near those coordinates. An empty result,
     * an HTTP error or a failure retries once with isErro true; for example client-location search
     * fails, then retries with device location, and a second failure stops.
     */
    private void buscarCaixasAlteracao(boolean isErro) {
        Log.i("Tag", "Tentativa de alterar caixa alterarCaixaEvent");
        alertaObtendoCaixa.show();
        Log.e("Tag", "Aq" + atendimento.getEnderecoContrato());
        if ((atendimento.getEnderecoContrato().getLatitude() == null || atendimento.getEnderecoContrato().getLatitude().isEmpty())
                && (atendimento.getEnderecoContrato().getLongitude() == null || atendimento.getEnderecoContrato().getLongitude().isEmpty())
                && ultimaLocalizacao != null) {
            Log.e("Tag", "Aqui");
            atendimento.getEnderecoContrato().setLatitude(String.format("%s", ultimaLocalizacao.getLatitude()));
            atendimento.getEnderecoContrato().setLongitude(String.format("%s", ultimaLocalizacao.getLongitude()));
            ativarPlano.getDadosAtivacao().setLatitude(String.format("%s", ultimaLocalizacao.getLatitude()));
            ativarPlano.getDadosAtivacao().setLongitude(String.format("%s", ultimaLocalizacao.getLongitude()));
            salvarAtivarPlano();
            salvarAtendimento();
        }
        if (isErro && ultimaLocalizacao != null) {
            atendimento.getEnderecoContrato().setLatitude(String.format("%s", ultimaLocalizacao.getLatitude()));
            atendimento.getEnderecoContrato().setLongitude(String.format("%s", ultimaLocalizacao.getLongitude()));
            ativarPlano.getDadosAtivacao().setLatitude(String.format("%s", ultimaLocalizacao.getLatitude()));
            ativarPlano.getDadosAtivacao().setLongitude(String.format("%s", ultimaLocalizacao.getLongitude()));
            salvarAtivarPlano();
            salvarAtendimento();
        }
        Call<CaixasApi> request = AtendimentoApi.fetchCaixas(new CaixaRequest(login, atendimento.getEnderecoContrato().getLatitude(),
                atendimento.getEnderecoContrato().getLongitude(), atendimento.getIdTipoContrato(), atendimento.getCondominioCM()));
        if (request != null) {
            request.enqueue(new Callback<CaixasApi>() {
                @Override
                public void onResponse(@NonNull Call<CaixasApi> call, @NonNull Response<CaixasApi> response) {
                    if (response.isSuccessful()) {
                        CaixasApi caixasApi = response.body();
                        if (caixasApi != null && caixasApi.getCaixas().size() > 0) {
                            // For that integration, each caixa's outputs are sorted by the number
                            // after the first space in the description, so "Saida 3" comes before
                            // "Saida 10". The try wraps the whole loop, so a bad description in
                            // one caixa leaves it and all later caixas unsorted.
                            if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
                                try {
                                    for (Caixa caixa : caixasApi.getCaixas()) {
                                        Collections.sort(caixa.getSaidas(), (saida1, saida2) -> {
                                            Long id1 = Long.parseLong(saida1.getDescricaoSaida().split(" ")[1]);
                                            Long id2 = Long.parseLong(saida2.getDescricaoSaida().split(" ")[1]);
                                            return id1.compareTo(id2);
                                        });
                                    }
                                } catch (Exception ex) {
                                    // Saídas fora do formato esperado ficam na ordem recebida
                                }
                            }
                            caixas = caixasApi.getCaixas();
                            exibirDialogAlterarCaixa();
                        } else {
                            alertaObtendoCaixa.dismiss();
                            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_ha_caixa_disponivel_proxima));
                            if (!isErro) {
                                buscarCaixasAlteracao(true);
                            }
                        }
                    } else {
                        alertaObtendoCaixa.dismiss();
                        Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
                        if (!isErro) {
                            buscarCaixasAlteracao(true);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CaixasApi> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
                    alertaObtendoCaixa.dismiss();
                    if (!isErro) {
                        buscarCaixasAlteracao(true);
                    }
                }
            });
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
            alertaObtendoCaixa.dismiss();
            if (!isErro) {
                buscarCaixasAlteracao(true);
            }
        }
    }

    @OnClick(R.id.buttonVisualizarOS)
    public void visualizarOSEvent() {
        OsSignedDialog.showSignedOs(this, login, atendimento);
    }

    @OnClick(R.id.buttonFinalizarAtend)
    public void fecharEvent() {
        statusTecnico.setStatusAtendimento(AcaoAtendimento.REVERTER_OS);
        StatusTecnicoCache.save(statusTecnico);
        Functions.atualizaAtendimentos(this, atendimento, login);
    }

    @OnClick(R.id.buttonImportarMacPpoe)
    public void importarMacPppoeEvent() {
        importarMacPppoe(atendimento.getCodContrato(), macPppoeImportado);
    }

    /**
     * Builds the change-caixa dialog. Choosing a caixa reloads its outputs, and the reason spinner
     * decides the extra fields: ERRO asks for the lacre and shows Alterar only once it has text;
     * MANUTENCAO shows the description and a report button; any other reason allows the change at
     * once.
     */
    private void exibirDialogAlterarCaixa() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_alterar_caixa, null);
        Spinner caixaNova = layout.findViewById(R.id.caixaNova);
        Spinner saidaNova = layout.findViewById(R.id.saidaNova);
        Spinner motivo = layout.findViewById(R.id.motivo);
        EditText lacre = layout.findViewById(R.id.lacre);
        EditText manutencao = layout.findViewById(R.id.manutencao);
        TextInputLayout manutencaoLabel = layout.findViewById(R.id.manutencaoLabel);
        TextInputLayout lacreLabel = layout.findViewById(R.id.lacreLabel);
        Button alterar = layout.findViewById(R.id.alterar);
        Button cancelar = layout.findViewById(R.id.cancelar);
        Button reportar = layout.findViewById(R.id.reportar);
        ProgressBar reportarProgress = layout.findViewById(R.id.reportarProgress);
        manutencaoLabel.setVisibility(View.GONE);
        lacreLabel.setVisibility(View.GONE);
        ArrayAdapter<Caixa> adapterCaixa = new ArrayAdapter<>(this, R.layout.layout_item_simples_spinner, caixas);
        adapterCaixa.setDropDownViewResource(R.layout.layout_item_simples_spinner);
        caixaNova.setAdapter(adapterCaixa);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals("")) {
                    alterar.setVisibility(View.INVISIBLE);
                } else {
                    alterar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        lacre.addTextChangedListener(textWatcher);
        caixaNova.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                caixaSelecionada = caixas.get(position);
                saidas = caixaSelecionada.getSaidas();
                ArrayAdapter<Saida> adapterSaida = new ArrayAdapter<>(FechInstFibraActivity.this, R.layout.layout_item_simples_spinner, saidas);
                adapterSaida.setDropDownViewResource(R.layout.layout_item_simples_spinner);
                saidaNova.setAdapter(adapterSaida);
                saidaNova.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        saidaSelecionada = saidas.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ArrayAdapter<Justificativa> adapterTipoFechamento = new ArrayAdapter<>(this, R.layout.layout_item_simples_spinner, justificativas);
        adapterTipoFechamento.setDropDownViewResource(R.layout.layout_item_simples_spinner);
        motivo.setAdapter(adapterTipoFechamento);
        motivo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                justificativaSelecionada = justificativas.get(position);
                if (justificativaSelecionada.getTipo().equals(TextoPadrao.ERRO.getValor())) {
                    manutencaoLabel.setVisibility(View.GONE);
                    lacreLabel.setVisibility(View.VISIBLE);
                    reportar.setVisibility(View.GONE);
                    alterar.setVisibility(View.INVISIBLE);
                } else if (justificativaSelecionada.getTipo().equals(TextoPadrao.MANUTENCAO.getValor())) {
                    manutencaoLabel.setVisibility(View.VISIBLE);
                    lacreLabel.setVisibility(View.GONE);
                    reportar.setVisibility(View.VISIBLE);
                    alterar.setVisibility(View.INVISIBLE);
                } else {
                    manutencaoLabel.setVisibility(View.GONE);
                    lacreLabel.setVisibility(View.GONE);
                    reportar.setVisibility(View.GONE);
                    alterar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        alterar.setOnClickListener(view -> confirmarAlteracaoCaixa(lacre, manutencao, dialog, view));
        cancelar.setOnClickListener(view -> dialog.dismiss());
        reportar.setOnClickListener(view -> reportarManutencao(manutencao, reportarProgress, reportar, layout, alterar, motivo, view));
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        dialog.getWindow().setLayout(size.x, size.y);
        alertaObtendoCaixa.dismiss();
        dialog.show();
    }

    /**
     * Writes the chosen caixa and saida into the mapping, including integration ids when enabled,
     * or clears them from the activation data otherwise. It builds the justification and clears
     * the chosen saida and both confirmations so they must be confirmed again. For example, reason
     * "X" of tipo ERRO with lacre "123" gives "X - Lacre Errado: 123".
     */
    private void confirmarAlteracaoCaixa(EditText lacre, EditText manutencao, Dialog dialog, View v) {
        atendimento.getDadosMapeamento().setCodCaixa(caixaSelecionada.getCodCaixa());
        atendimento.getDadosMapeamento().setDescricaoCaixa(caixaSelecionada.getDescricaoCaixa());
        atendimento.getDadosMapeamento().setCodSaida(saidaSelecionada.getCodSaida());
        atendimento.getDadosMapeamento().setDescricaoSaida(saidaSelecionada.getDescricaoSaida());
        atendimento.getDadosMapeamento().setNumeroPorta(saidaSelecionada.getNumeroPorta());
        if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
            atendimento.getDadosMapeamento().setIdComponenteCM(caixaSelecionada.getCodCaixa());
            atendimento.getDadosMapeamento().setIdLocationCM(caixaSelecionada.getIdLocationCM());
            atendimento.getDadosMapeamento().setIdPortaComponenteCM(saidaSelecionada.getCodSaida());
        } else {
            ativarPlano.getDadosAtivacao().setIdLocationCM(null);
            ativarPlano.getDadosAtivacao().setIdComponenteCM(null);
            ativarPlano.getDadosAtivacao().setIdPortaComponenteCM(null);
        }
        justificativaAlteracao = justificativaSelecionada.getDescricao() + " - "
                + (justificativaSelecionada.getTipo().equals(TextoPadrao.ERRO.getValor())
                ? "Lacre Errado: " + lacre.getText().toString()
                : justificativaSelecionada.getTipo().equals(TextoPadrao.MANUTENCAO.getValor()) ? manutencao.getText().toString()
                : justificativaSelecionada.getTipo());
        ativarPlano.getDadosAtivacao().setJustificativaAlteracao(justificativaAlteracao);
        ativarPlano.getDadosAtivacao().setIdSaidaCaixaEscolhida(null);
        ativarPlano.getDadosAtivacao().setSaidaCaixaEscolhida(null);
        ativarPlano.getDadosAtivacao().setDescricaoCaixaEscolhida(null);
        salvarAtendimento();
        salvarAtivarPlano();
        confirmadoSaida.setVisibility(View.GONE);
        confirmarSaida.setVisibility(View.VISIBLE);
        confirmadoCaixa.setVisibility(View.GONE);
        confirmarCaixa.setVisibility(View.VISIBLE);
        caixaConfirmada = false;
        saidaConfirmada = false;
        preencherDadosFechamento();
        dialog.dismiss();
    }

    /**
     * A description is required. The report message combines the current mapping, the text, the
     * technician and the current time, and AtivacaoServico sends it while the button is disabled
     * and progress shown.
     */
    private void reportarManutencao(EditText manutencao, ProgressBar reportarProgress, Button reportar, View layout, Button alterar,
            Spinner motivo, View v) {
        if (!manutencao.getText().toString().trim().equals("")) {
            reportarProgress.setVisibility(View.VISIBLE);
            reportar.setEnabled(false);
            String mensagem = FechamentoUtils.buildErroCaixaMessage(atendimento.getDadosMapeamento().getCodCaixa(),
                    atendimento.getDadosMapeamento().getDescricaoCaixa(), atendimento.getDadosMapeamento().getCodSaida(),
                    atendimento.getDadosMapeamento().getDescricaoSaida(), manutencao.getText().toString(),
                    login.getNomeTecnico(), login.getUsuario(), DateUtils.dataHoraAtualFormatada());
            AberturaChamado temp = new AberturaChamado(login, mensagem,
                    login.getCodTecnico(), atendimento.getDadosMapeamento().getCodSaida(), atendimento.getIdTecnologia());
            AtivacaoServico.reportarManutencao(layout, reportar, alterar, temp, motivo, manutencao, reportarProgress);
        } else {
            Functions.alertInfor(layout, getString(R.string.motivo_manutencao));
        }
    }

    /**
     * Asks whether to add a caixa now; only yes continues, and no leaves the add button for later.
     */
    private void alertarSemMapeamento() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.sem_mapeamento));
        builder.setMessage(getString(R.string.informa_sem_mapeamento))
                .setPositiveButton(getString(R.string.sim), (dialogInterface, which) -> confirmarSemMapeamento(dialogInterface, which))
                .setNegativeButton(getString(R.string.n_o), (dialogInterface, which) -> {
                });
        builder.create().show();
    }

    /**
     * Entry point from the missing-mapping alert into the add-caixa flow.
     */
    private void confirmarSemMapeamento(DialogInterface dialog, int which) {
        adicionarCaixa();
    }

    /**
     * Shows the client-or-technician location choice for adding a caixa.
     */
    private void adicionarCaixa() {
        exibirDialogObtencaoCaixa(false);
    }

    /**
     * Same search and single retry as buscarCaixasAlteracao but for adding; it keeps the received
     * output order. In the retry branch only the atendimento is saved.
     */
    private void buscarCaixasAdicao(boolean isErro) {
        Log.i("Tag", "Tentativa de alterar caixa adicionarCaixaEvent");
        alertaObtendoCaixa.show();
        if ((atendimento.getEnderecoContrato().getLatitude() == null || atendimento.getEnderecoContrato().getLatitude().isEmpty())
                && (atendimento.getEnderecoContrato().getLongitude() == null || atendimento.getEnderecoContrato().getLongitude().isEmpty())
                && ultimaLocalizacao != null) {
            atendimento.getEnderecoContrato().setLatitude(String.format("%s", ultimaLocalizacao.getLatitude()));
            atendimento.getEnderecoContrato().setLongitude(String.format("%s", ultimaLocalizacao.getLongitude()));
            ativarPlano.getDadosAtivacao().setLatitude(String.format("%s", ultimaLocalizacao.getLatitude()));
            ativarPlano.getDadosAtivacao().setLongitude(String.format("%s", ultimaLocalizacao.getLongitude()));
            salvarAtivarPlano();
            salvarAtendimento();
        }
        if (isErro && ultimaLocalizacao != null) {
            atendimento.getEnderecoContrato().setLatitude(String.format("%s", ultimaLocalizacao.getLatitude()));
            atendimento.getEnderecoContrato().setLongitude(String.format("%s", ultimaLocalizacao.getLongitude()));
            ativarPlano.getDadosAtivacao().setLatitude(String.format("%s", ultimaLocalizacao.getLatitude()));
            ativarPlano.getDadosAtivacao().setLongitude(String.format("%s", ultimaLocalizacao.getLongitude()));
            salvarAtendimento();
        }
        Call<CaixasApi> request = AtendimentoApi.fetchCaixas(new CaixaRequest(login, atendimento.getEnderecoContrato().getLatitude(),
                atendimento.getEnderecoContrato().getLongitude(), atendimento.getIdTipoContrato(), atendimento.getCondominioCM()));
        if (request != null) {
            request.enqueue(new Callback<CaixasApi>() {
                @Override
                public void onResponse(@NonNull Call<CaixasApi> call, @NonNull Response<CaixasApi> response) {
                    if (response.isSuccessful()) {
                        CaixasApi caixasApi = response.body();
                        if (caixasApi != null && caixasApi.getCaixas().size() > 0) {
                            caixas = caixasApi.getCaixas();
                            exibirDialogAdicionarCaixa();
                        } else {
                            alertaObtendoCaixa.dismiss();
                            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_ha_caixas));
                            if (!isErro) {
                                buscarCaixasAdicao(true);
                            }
                        }
                    } else {
                        alertaObtendoCaixa.dismiss();
                        Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
                        if (!isErro) {
                            buscarCaixasAdicao(true);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CaixasApi> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
                    alertaObtendoCaixa.dismiss();
                    if (!isErro) {
                        buscarCaixasAdicao(true);
                    }
                }
            });
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
            alertaObtendoCaixa.dismiss();
            if (!isErro) {
                buscarCaixasAdicao(true);
            }
        }
    }

    /**
     * Reuses the change layout with reason, maintenance and lacre fields hidden, and with add
     * wording on the title and button.
     */
    private void exibirDialogAdicionarCaixa() {
        Log.i("Tag", "Tentativa de alterar caixa");
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_alterar_caixa, null);
        Spinner caixaNova = layout.findViewById(R.id.caixaNova);
        Spinner saidaNova = layout.findViewById(R.id.saidaNova);
        LinearLayout motivoLayout = layout.findViewById(R.id.motivoLayout);
        TextInputLayout manutencaoLabel = layout.findViewById(R.id.manutencaoLabel);
        TextInputLayout lacreLabel = layout.findViewById(R.id.lacreLabel);
        TextView titulo = layout.findViewById(R.id.titulo);
        Button alterar = layout.findViewById(R.id.alterar);
        Button cancelar = layout.findViewById(R.id.cancelar);
        manutencaoLabel.setVisibility(View.GONE);
        lacreLabel.setVisibility(View.GONE);
        motivoLayout.setVisibility(View.GONE);
        Button reportar = layout.findViewById(R.id.reportar);
        reportar.setVisibility(View.GONE);
        titulo.setText(getText(R.string.adicionar_caixa));
        alterar.setText(getText(R.string.adicionar));
        ArrayAdapter<Caixa> adapterCaixa = new ArrayAdapter<>(this, R.layout.layout_item_simples_spinner, caixas);
        adapterCaixa.setDropDownViewResource(R.layout.layout_item_simples_spinner);
        caixaNova.setAdapter(adapterCaixa);
        Log.i("Tag", "caixas: " + caixas.toString());
        caixaNova.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                caixaSelecionada = caixas.get(position);
                saidas = caixaSelecionada.getSaidas();
                ArrayAdapter<Saida> adapterSaida = new ArrayAdapter<>(FechInstFibraActivity.this, R.layout.layout_item_simples_spinner, saidas);
                adapterSaida.setDropDownViewResource(R.layout.layout_item_simples_spinner);
                saidaNova.setAdapter(adapterSaida);
                saidaNova.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        saidaSelecionada = saidas.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        alterar.setOnClickListener(view -> confirmarAdicaoCaixa(dialog, view));
        cancelar.setOnClickListener(view -> cancelarAdicaoCaixa(dialog, view));
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        dialog.getWindow().setLayout(size.x, size.y);
        alertaObtendoCaixa.dismiss();
        dialog.show();
    }

    /**
     * Stores the chosen caixa and saida in the mapping, refreshes the descriptions and shows both
     * confirm buttons. It switches the caixa button to change mode, so the next tap opens the
     * change flow.
     */
    private void confirmarAdicaoCaixa(Dialog dialog, View v) {
        atendimento.getDadosMapeamento().setCodCaixa(caixaSelecionada.getCodCaixa());
        atendimento.getDadosMapeamento().setDescricaoCaixa(caixaSelecionada.getDescricaoCaixa());
        atendimento.getDadosMapeamento().setCodSaida(saidaSelecionada.getCodSaida());
        atendimento.getDadosMapeamento().setDescricaoSaida(saidaSelecionada.getDescricaoSaida());
        atendimento.getDadosMapeamento().setNumeroPorta(saidaSelecionada.getNumeroPorta());
        if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
            atendimento.getDadosMapeamento().setIdComponenteCM(caixaSelecionada.getCodCaixa());
            atendimento.getDadosMapeamento().setIdLocationCM(caixaSelecionada.getIdLocationCM());
            atendimento.getDadosMapeamento().setIdPortaComponenteCM(saidaSelecionada.getCodSaida());
        }
        salvarAtendimento();
        preencherDadosFechamento();
        confirmarCaixa.setVisibility(View.VISIBLE);
        confirmarSaida.setVisibility(View.VISIBLE);
        alterarCaixa.setText(R.string.alterar_caixa);
        alterarCaixa.setOnClickListener(null);
        alterarCaixa.setOnClickListener(this::alterarCaixaClick);
        dialog.dismiss();
    }

    /**
     * Click listener for the caixa button once it is in change mode.
     */
    private void alterarCaixaClick(View v) {
        alterarCaixaEvent();
    }

    /**
     * Cancelling keeps the caixa button in add mode with the confirm buttons hidden but still
     * taking space.
     */
    private void cancelarAdicaoCaixa(Dialog dialog, View v) {
        confirmarCaixa.setVisibility(View.INVISIBLE);
        confirmarSaida.setVisibility(View.INVISIBLE);
        alterarCaixa.setText(R.string.adicionar_caixa);
        alterarCaixa.setOnClickListener(null);
        alterarCaixa.setOnClickListener(this::adicionarCaixaNovamenteClick);
        dialog.dismiss();
    }

    /**
     * Click listener for the caixa button while it stays in add mode after a cancel.
     */
    private void adicionarCaixaNovamenteClick(View v) {
        adicionarCaixa();
    }

    /**
     * Persists the atendimento, including any mapping and coordinate changes made on this screen.
     */
    public void salvarAtendimento() {
        AtendimentoCache.save(atendimento);
    }

    /**
     * Shows the progress dialog and posts the processing to the main thread's queue, so the dialog
     * can appear before the work runs.
     */
    private void confirmarFechamento() {
        alertaPreviewFechamento.show();
        new Handler().post(() -> processarFechamento());
    }

    /**
     * Completes DadosFechamento and sends it or asks for a signature. It copies mapping, branch,
     * cost centre, start time, technician and closing code. For solved closings it writes the
     * movements, and it writes the justification and observation by closing kind. Then it saves,
     * marks the closing step done and locks the type spinner.
     */
    private void processarFechamento() {
        if (dadosFechamento == null) {
            dadosFechamento = new DadosFechamento(atendimento.getCodAtendimento(), atendimento.getIdEmpresa());
        }
        if (atendimento.getDadosMapeamento().getIntegradoraMapeamento() != null
                && atendimento.getDadosMapeamento().getIntegradoraMapeamento().equals("OZ_MAP")) {
            Log.i("Tag", "FechFibraActivity -> OZ_MAP");
            String codigoCaixa = atendimento.getDadosMapeamento().getCodCaixa();
            String codigoPorta = atendimento.getDadosMapeamento().getCodSaida();
            String numeroPorta = atendimento.getDadosMapeamento().getNumeroPorta();
            String descricaoCaixa = atendimento.getDadosMapeamento().getDescricaoCaixa();
            String descricaoSaida = atendimento.getDadosMapeamento().getDescricaoSaida();
            String enderecoContrato = atendimento.getEnderecoContrato().enderecoCompleto();
            dadosFechamento.getDadosMapeamentoIntegrado().setCodigoCaixa(codigoCaixa);
            dadosFechamento.getDadosMapeamentoIntegrado().setCodigoPorta(codigoPorta);
            dadosFechamento.getDadosMapeamentoIntegrado().setNumeroPorta(numeroPorta);
            dadosFechamento.getDadosMapeamentoIntegrado().setDescricaoCaixa(descricaoCaixa);
            dadosFechamento.getDadosMapeamentoIntegrado().setDescricaoPorta(descricaoSaida);
            dadosFechamento.getDadosMapeamentoIntegrado().setEndereco(enderecoContrato);
        }
        dadosFechamento.setIdFilialSap(atendimento.getIdFilialSap());
        dadosFechamento.setCentroDeCusto(atendimento.getEnderecoContrato().getCentroDeCusto());
        dadosFechamento.setInicioAtividade(DateUtils.formatarDataApi(statusTecnico.getInicioAtividade()));
        dadosFechamento.setCodTecnico(login.getCodTecnico());
        dadosFechamento.setCodFechamento(fechamento.getCodFechamento());
        if (atendimento.getReservaSaida() && fechamento.getValidaMapeamento()) {
            if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
                dadosFechamento.setIdLocationCM(atendimento.getDadosMapeamento().getIdLocationCM());
                dadosFechamento.setIdComponenteCM(atendimento.getDadosMapeamento().getIdComponenteCM());
                dadosFechamento.setIdPortaComponenteCM(atendimento.getDadosMapeamento().getIdPortaComponenteCM());
            }
            dadosFechamento.setCodSaida(atendimento.getDadosMapeamento().getCodSaida());
        }
        if (FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {
            // A movement flag stays true only when the technician chose to move and the list is
            // not empty; otherwise it is reset to false so an empty list is never sent.
            if (dadosFechamento.getMovimentaMaterial() && !materiais.isEmpty()) {
                // With SAP the full lists are sent; without SAP only codes (and material
                // quantities) go into movement records.
                if (login.getIntegraSap()) {
                    dadosFechamento.setMateriais(materiais);
                } else {
                    List<MovimentacaoMaterial> movimentacaoMaterials = new ArrayList<>();
                    for (Material mat : materiais) {
                        movimentacaoMaterials.add(new MovimentacaoMaterial(mat.getCodMaterial(), mat.getQuantidadeMaterial()));
                    }
                    dadosFechamento.setMovimentacaoMateriais(movimentacaoMaterials);
                }
                dadosFechamento.setMovimentaMaterial(true);
            } else {
                dadosFechamento.setMovimentaMaterial(false);
            }
            if (dadosFechamento.getMovimentaEquipamento() && !equipamentos.isEmpty()) {
                if (login.getIntegraSap()) {
                    dadosFechamento.setEquipamentos(equipamentos);
                } else {
                    List<MovimentacaoEquipamento> movimentacaoEquipamentos = new ArrayList<>();
                    for (Equipamento equi : equipamentos) {
                        movimentacaoEquipamentos.add(new MovimentacaoEquipamento(equi.getCodProduto()));
                    }
                    dadosFechamento.setMovimentacaoEquipamentos(movimentacaoEquipamentos);
                }
                dadosFechamento.setMovimentaEquipamento(true);
            } else {
                dadosFechamento.setMovimentaEquipamento(false);
            }
        }
        // A reschedule gets a justification and observation in the MOTIVO_REAGENDAMENTO template
        // with the closing description; a null observation becomes an empty string first.
        if (FechamentoUtils.isClienteAusente(fechamento, ativarPlano)) {
            String justificativa;
            if (atendimento.getJustificativaReagendamento() != null && !atendimento.getJustificativaReagendamento().equals("")) {
                justificativa = atendimento.getJustificativaReagendamento();
            } else {
                justificativa = "";
            }
            justificativa = String.format(TextoPadrao.MOTIVO_REAGENDAMENTO.getValor(), justificativa, fechamento.getDescricaoFechamento());
            dadosFechamento.setJustificativa(justificativa);
            String observacao;
            if (atendimento.getObservacao() == null) {
                observacao = "";
            } else {
                observacao = atendimento.getObservacao();
            }
            String observacaoFormatada = String.format(TextoPadrao.MOTIVO_REAGENDAMENTO.getValor(), observacao, fechamento.getDescricaoFechamento());
            dadosFechamento.setJustificativa(justificativa);
            dadosFechamento.setObservacao(observacaoFormatada);
        } else if (FechamentoUtils.hasClienteAusente3Code(fechamento, ativarPlano)) {
            String justificativa;
            if (atendimento.getJustificativaReagendamento() != null && !atendimento.getJustificativaReagendamento().equals("")) {
                justificativa = atendimento.getJustificativaReagendamento();
            } else {
                justificativa = "";
            }
            justificativa = String.format(TextoPadrao.TECNICO_REALIZOU_ATENDIMENTO.getValor(), justificativa,
                    login.getNomeTecnico());
            dadosFechamento.setJustificativa(justificativa);
            dadosFechamento.setObservacao(obsFechamentoInsCon.getText().toString());
        } else {
            dadosFechamento.setJustificativa("");
            dadosFechamento.setObservacao(obsFechamentoInsCon.getText().toString());
        }
        dadosFechamento.setObservacaoFechamento(obsFechamentoInsCon.getText().toString());
        // Serial and Wi-Fi data are copied only when present, so values already in the payload are
        // not replaced with null.
        if (atendimento.getSerialEquipamento() != null) {
            dadosFechamento.setSerialEquipamento(atendimento.getSerialEquipamento());
        }
        if (atendimento.getWifiUsuario() != null) {
            dadosFechamento.setWifiUsuario(atendimento.getWifiUsuario());
        }
        if (atendimento.getWifiSenha() != null) {
            dadosFechamento.setWifiSenha(atendimento.getWifiSenha());
        }
        DadosFechamentoDao.save(dadosFechamento);
        etapas.setFechamento(true);
        tipoFechamento.setEnabled(false);
        salvarEtapas();
        alertaPreviewFechamento.dismiss();
        // A required signature opens the signature card and requests capture when none is active
        // or done. Otherwise the closing is sent at once.
        if (fechamento.getAssinaturaDigitalObrigatoria()) {
            if (!assinaturaAtiva && !assinado) {
                AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
            }
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
        } else if (!FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {
            if (fechamento.getAssinaturaDigitalObrigatoria()) {
                if (!assinaturaAtiva && !assinado) {
                    AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
                }
                ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
            } else {
                enviarFechamento();
            }
        } else {
            enviarFechamento();
        }
    }

    @OnClick(R.id.buttonSelecionarOnu)
    public void selecionarOnuEvent() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_selecionar_onu, null);
        RecyclerView list = layout.findViewById(R.id.listOnu);
        Button cancelar = layout.findViewById(R.id.cancelar);
        Button confirmar = layout.findViewById(R.id.confirmar);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        list.setAdapter(new OnuAdapter(equipamentosPatrimonio, this, equipamentoOnuSelecionado));
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.scrollToPosition(posicaoScrollOnu);
        cancelar.setOnClickListener(view -> dialog.dismiss());
        confirmar.setOnClickListener(view -> confirmarSelecaoOnu(list, dialog, view));
        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        dialog.getWindow().setLayout(size.x, size.y);
        dialog.show();
    }

    /**
     * Copies the picked ONU's MAC with hyphens and spaces replaced by colons into the field, for
     * example "AA-BB CC" becomes "AA:BB:CC". The unchanged MAC goes into the activation data,
     * which is saved; errors only close the dialog.
     */
    private void confirmarSelecaoOnu(RecyclerView list, Dialog dialog, View v) {
        try {
            OnuAdapter adapterOnu = (OnuAdapter) list.getAdapter();
            equipamentoOnuSelecionado = adapterOnu.getSelecionado();
            if (equipamentoOnuSelecionado != null) {
                posicaoScrollOnu = ((OnuAdapter) list.getAdapter()).getPosicaoSelecionada();
                macOnuText.setText(equipamentoOnuSelecionado.getMac().replace("-", ":").replace(" ", ":"));
                ativarPlano.getDadosAtivacao().setMaconu(equipamentoOnuSelecionado.getMac());
                salvarAtivarPlano();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialog.dismiss();
    }

    @OnClick(R.id.buttonLeitorMacOnu)
    public void abrirLeitorEvent() {
        leitorMovimentacao = false;
        BarcodeScanner.scanBarcode(this);
    }

    @OnClick(R.id.buttonLeitorMovEquipamento)
    public void abrirLeitorMovEquipEvent() {
        leitorMovimentacao = true;
        BarcodeScanner.scanBarcode(this);
    }

    @OnClick(R.id.buttonSelecionarMaterial)
    public void selecionarMaterialEvent() {
        SelecionarMaterialUtils.abrir(this, atendimento.getFilialSapTecnico());
    }

    /**
     * Offers client or technician location. The client button searches without isErro, so a
     * failure retries once with device location; the technician button passes isErro true, using
     * device location without a retry.
     */
    private void exibirDialogObtencaoCaixa(boolean isAlterarCaixa) {
        Dialog selecionaCaixaDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_obtencao_caixa, null);
        Button tecnico = dialogView.findViewById(R.id.tecnico);
        Button cliente = dialogView.findViewById(R.id.cliente);
        cliente.setOnClickListener(view -> obterCaixaCliente(isAlterarCaixa, selecionaCaixaDialog, view));
        tecnico.setOnClickListener(view -> obterCaixaTecnico(isAlterarCaixa, selecionaCaixaDialog, view));
        selecionaCaixaDialog.setContentView(dialogView);
        if (selecionaCaixaDialog.getWindow() == null) {
            throw new AssertionError();
        }
        selecionaCaixaDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        selecionaCaixaDialog.getWindow().setLayout(size.x, size.y);
        selecionaCaixaDialog.show();
    }

    private void obterCaixaCliente(boolean isAlterarCaixa, Dialog selecionaCaixaDialog, View v) {
        if (isAlterarCaixa) {
            buscarCaixasAlteracao(false);
        } else {
            buscarCaixasAdicao(false);
        }
        selecionaCaixaDialog.dismiss();
    }

    private void obterCaixaTecnico(boolean isAlterarCaixa, Dialog selecionaCaixaDialog, View v) {
        if (isAlterarCaixa) {
            buscarCaixasAlteracao(true);
        } else {
            buscarCaixasAdicao(true);
        }
        selecionaCaixaDialog.dismiss();
    }

    @OnClick(R.id.buttonVoltarAtivarPlano)
    public void provisionarEquipamentoEvent() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.atencao);
        builder.setMessage(R.string.voce_deseja_realizar_provisionamento)
                .setPositiveButton(R.string.sim, (dialogInterface, which) -> confirmarProvisionamento(dialogInterface, which))
                .setNegativeButton(R.string.n_o, (dialogInterface, which) -> negarProvisionamento(dialogInterface, which));
        builder.create().show();
    }

    private void confirmarProvisionamento(DialogInterface dialog, int which) {
        enviarAtivacaoPlano(true);
    }

    /**
     * The refusal is only kept in memory here and persisted by the next salvarEtapas, for example
     * in onPause.
     */
    private void negarProvisionamento(DialogInterface dialog, int which) {
        etapas.setNaoProvisionado(true);
    }

    @OnClick(R.id.buttonReprovisionar)
    public void reprovisionarEquipamentoEvent() {
        etapas.setProvisionado(false);
        etapas.setNaoProvisionado(false);
        salvarEtapas();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.atencao);
        builder.setMessage(R.string.voce_deseja_realizar_provisionamento)
                .setPositiveButton(R.string.sim, (dialogInterface, which) -> iniciarReprovisionamento(dialogInterface, which));
        builder.create().show();
    }

    /**
     * Opens provisioning with the current client, Wi-Fi, provider, caixa and model data, without
     * going through the activation validation.
     */
    private void iniciarReprovisionamento(DialogInterface dialog, int which) {
        String idCaixa = atendimento.getDadosMapeamento() != null ? atendimento.getDadosMapeamento().getCodCaixa() : null;
        RealizaProvisionamento realizaProvisionamento = RealizaProvisionamento.novaInstancia(this, atendimento.getCodAtendimento(),
                atendimento.getNomeCliente(), atendimento.getWifiUsuario(), atendimento.getWifiSenha(), false, fornecedorSelecionado.getTipoEquipamento(),
                atendimento.getFornecedorEquipamentos(), atendimento.getCodContrato(), atendimento.getEnderecoContrato().getIdCidade(), idCaixa, modeloOnuSelecionado,
                utilizaModeloOnu);
        realizaProvisionamento.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.buttonVoltarTemMovimentacao)
    public void voltarTemMovimentacaoEvent() {
        voltarEtapaInicial();
    }

    @OnClick(R.id.buttonVoltarTemMovimentacaoMaterial)
    public void voltarTemMovimentacaoMaterialEvent() {
        if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
            mostrarEtapaEquipamento();
        } else {
            voltarEtapaInicial();
        }
    }

    @OnClick(R.id.buttonAvancarTemMovimentacao)
    public void avancarTemMovimentacaoEvent() {
        if (groupSimNao.getCheckedRadioButtonId() == simMov.getId()) {
            dadosFechamento.setMovimentaEquipamento(true);
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else if (groupSimNao.getCheckedRadioButtonId() == naoMov.getId()) {
            dadosFechamento.setMovimentaEquipamento(false);
            if (!atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaMaterial(true);
                    atualizarMateriais();
                    ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
            } else {
                ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        }
        salvarDadosFechamento();
    }

    @OnClick(R.id.buttonAvancarTemMovimentacaoMaterial)
    public void avancarTemMovimentacaoMaterialEvent() {
        if (groupSimNaoMaterial.getCheckedRadioButtonId() == simMovMaterial.getId()) {
            dadosFechamento.setMovimentaMaterial(true);
            atualizarMateriais();
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            dadosFechamento.setMovimentaMaterial(false);
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        }
        salvarDadosFechamento();
    }

    /**
     * Returns to the equipment list when movement was chosen, otherwise to its yes/no card.
     */
    private void mostrarEtapaEquipamento() {
        if (dadosFechamento.getMovimentaEquipamento()) {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Returns to the material list when movement was chosen, otherwise to its yes/no card.
     */
    private void mostrarEtapaMaterial() {
        if (dadosFechamento.getMovimentaMaterial()) {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Missing required images come first. Otherwise a provisioning provider returns to the
     * connection test, and any other provider leaves the screen through onBackPressed.
     */
    private void voltarEtapaInicial() {
        if (fechamento.getImagensConclusaoVisita() && !etapas.getAnexarImagem()) {
            tirandoFoto = true;
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            if (fornecedorSelecionado != null && fornecedorSelecionado.isProvisiona()) {
                ControleBotoesHolder.exibirCartoes(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * Starts the movement steps. Equipment comes first unless its rule is NAO: SIM forces movement
     * and opens the list, OPCIONAL asks. Material then follows the same pattern, and when neither
     * moves the observation card opens. An atendimento without stock movement shows a notice and
     * goes to the observation card.
     */
    public void mostrarEtapaMovimentacao() {
        if (atendimento.getMovimentaEstoqueAtendimento()) {
            if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaEquipamento()
                        .equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaEquipamento(true);
                    ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
            } else if (!atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaMaterial(true);
                    atualizarMateriais();
                    ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
            } else {
                ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        } else {
            Functions.DialogPers(this, "Atendimento marcado para não movimentar estoque.", "Entendi");
            ControleBotoesHolder.exibirCartoes(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Only without SAP are materials synced from the server, with the progress dialog shown; with
     * SAP nothing is fetched.
     */
    public void atualizarMateriais() {
        if (!login.getIntegraSap()) {
            alertaAtualizandoMaterial.show();
            ServicoSincronizacao.atualizarMateriais(this, login);
        }
    }

    public EditText getQualidadeSinal() {
        return qualidadeSinal;
    }

    public AtivarPlano getAtivarPlano() {
        return ativarPlano;
    }

    public Etapas getEtapas() {
        return etapas;
    }

    public Dialog getAlerta() {
        return alerta;
    }

    public void setAlerta(Dialog alerta) {
        this.alerta = alerta;
    }

    public void setAlertaConectado(Dialog alertaConectado) {
        this.alertaConectado = alertaConectado;
    }

    /**
     * Lets the upload and capture helpers end or start photo mode, which atualizarBotoesFechamento
     * respects.
     */
    public void setTirandoFoto(Boolean tirandoFoto) {
        this.tirandoFoto = tirandoFoto;
    }

    public Dialog getAlertaAnexarAssinatura() {
        return alertaAnexarAssinatura;
    }

    public void setAlertaAnexarAssinatura(Dialog alertaAnexarAssinatura) {
        this.alertaAnexarAssinatura = alertaAnexarAssinatura;
    }

    public Button getFinalizarAtendimento() {
        return finalizarAtendimento;
    }

    public Dialog getAlertaAnexarImagens() {
        return alertaAnexarImagens;
    }

    public Atendimento getAtendimento() {
        return atendimento;
    }

    public Fechamento getFechamento() {
        return fechamento;
    }

    public Button getAvancarImagem() {
        return avancarImagem;
    }

    public DadosFechamento getDadosFechamento() {
        return dadosFechamento;
    }

    public Dialog getAlertaFechamento() {
        return alertaFechamento;
    }

    public void setAlertaFechamento(Dialog alertaFechamento) {
        this.alertaFechamento = alertaFechamento;
    }

    public StatusTecnicoAtendimento getStatusTecnico() {
        return statusTecnico;
    }

    /**
     * Replaces the types offered the next time the image type dialog opens.
     */
    public void setTiposImagens(List<String> tiposImagens) {
        tiposImagensPadroes = tiposImagens;
    }

    public void setAlertaPreviewFechamento(Dialog alertaPreviewFechamento) {
        this.alertaPreviewFechamento = alertaPreviewFechamento;
    }

    public void setAssinaturaAtiva(boolean assinaturaAtiva) {
        this.assinaturaAtiva = assinaturaAtiva;
    }

    public Dialog getAlertaAtualizandoAtendimento() {
        return alertaAtualizandoAtendimento;
    }

    public void setAlertaAtualizandoAtendimento(Dialog atualizandoAtendimento) {
        alertaAtualizandoAtendimento = atualizandoAtendimento;
    }

    public void setAlertaObtendoCaixa(Dialog alertaObtendoCaixa) {
        this.alertaObtendoCaixa = alertaObtendoCaixa;
    }

    public void setJustificativas(List<Justificativa> justificativas) {
        this.justificativas = justificativas;
    }

    public TextView getErrorVerificaConexao() {
        return errorVerificaConexao;
    }

    public LinearLayout getTesteConexaoLayout() {
        return testeConexaoLayout;
    }

    public Button getVerficarNovamente() {
        return verficarNovamente;
    }

    public TextView getErrorConexaoLabel() {
        return errorConexaoLabel;
    }

    public Dialog getDialogAnexarImagens() {
        return alertaAnexarImagens;
    }

    public void setAlertaAnexarImagens(Dialog alertaAnexarImagens) {
        this.alertaAnexarImagens = alertaAnexarImagens;
    }

    public void setAlertaAtualizandoMaterial(Dialog alertaAtualizandoMaterial) {
        this.alertaAtualizandoMaterial = alertaAtualizandoMaterial;
    }

    public Dialog getAlertaAtualizandoMaterial() {
        return alertaAtualizandoMaterial;
    }

    public void setAssinado(Boolean assinado) {
        this.assinado = assinado;
    }

    public ImageView getPreviewAssinatura() {
        return previewAssinatura;
    }

    public File getAssinaturaImagem() {
        return assinatura;
    }

    public void setAssinaturaImagem(File assinaturaImagem) {
        assinatura = assinaturaImagem;
    }

    public Dialog getAlertaObtendoAssinatura() {
        return alertaObtendoAssinatura;
    }

    public void setAlertaObtendoAssinatura(Dialog alertaObtendoAssinatura) {
        this.alertaObtendoAssinatura = alertaObtendoAssinatura;
    }

    public DrawerLayout getDrawer() {
        return drawer;
    }

    public void setAlertaMovimentacaoSAP(Dialog alertaMovimentacaoSAP) {
        alertaMovimentacaoSap = alertaMovimentacaoSAP;
    }

    public Login getLogin() {
        return login;
    }

    public void setAlertaObtendoEquipamento(Dialog alertaObtendoEquipamento) {
        this.alertaObtendoEquipamento = alertaObtendoEquipamento;
    }

    public RecyclerView getMateriaisLista() {
        return materiaisLista;
    }

    public EquipamentoAdapter getAdapterEquipamentos() {
        return adapterEquipamentos;
    }

    public List<Material> getMateriais() {
        return materiais;
    }

    public void setEquipamentoSelecionado(Equipamento equipamentoSelecionado) {
        this.equipamentoSelecionado = equipamentoSelecionado;
    }

    public FornecedorEquipamento getFornecedorSelecionado() {
        return fornecedorSelecionado;
    }

    /**
     * Read and written by provisioning code; the setter saves the atendimento at once so the date
     * survives a restart.
     */
    public Date getUltimoProvisionamento() {
        return atendimento.getUltimoProvisionamento();
    }

    public void setUltimoProvisionamento(Date date) {
        atendimento.setUltimoProvisionamento(date);
        salvarAtendimento();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alerta != null) {
            alerta.dismiss();
        }
        ControleBotoesHolder.limpar();
        unbinder.unbind();
    }
}
