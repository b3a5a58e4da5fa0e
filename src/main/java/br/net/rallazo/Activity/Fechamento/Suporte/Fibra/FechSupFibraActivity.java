/*
 * Runs the closing of a fibre support visit as a sequence of cards shown one at a time. The
 * technician picks a closing type, confirms box, output, seal and ONU MAC, attaches photos,
 * records moves of technician equipment, materials and customer equipment, writes an observation,
 * reviews a preview, signs and submits. Progress is kept in three records keyed by the visit code:
 * Etapas (steps done), DadosFechamento (values being closed) and ImagensSalvas (photo and
 * signature paths). onStart loads these records and onPause and onBackPressed write them back.
 * Which card is visible is set by passing thirteen visibility values to
 * FechSupFibraViews.updateFibraCards, and flags such as tirandoFoto, verificandoConexao and
 * movimentacaoEmAndamento let atualizarFluxoFechamento reopen the right card. The Dialog fields
 * are assigned only through public setters, so they must be set before the steps that show them.
 */
package br.net.rallazo.Activity.Fechamento.Suporte.Fibra;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.Activity.Fragment.CadastraEquipamentoRetirada;
import br.net.rallazo.Activity.Fragment.RealizaProvisionamento;
import br.net.rallazo.Activity.Fragment.VerificaEquipamentoRetiradaFragment;
import br.net.rallazo.Activity.dialog.FechamentoHelper;
import br.net.rallazo.Activity.dialog.SupportDialogHelper;
import br.net.rallazo.Adapter.CobrancaSpinnerListener;
import br.net.rallazo.Adapter.MultiActivitySelectionListener;
import br.net.rallazo.Adapter.FibraPhoneSelectionListener;
import br.net.rallazo.Adapter.MacTextWatcher;
import br.net.rallazo.Adapter.TipoFornecedorAdapter;
import br.net.rallazo.Adapter.fechamento.TipoFechamentoListener;
import br.net.rallazo.Adapter.list.EquipamentoAdapter;
import br.net.rallazo.Adapter.servico.ServicoCobrancaListener;
import br.net.rallazo.Class.API.ApiResponse;
import br.net.rallazo.Class.API.BuscaServicosResponse;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Atendimento.Fechamento;
import br.net.rallazo.Class.Atendimento.FornecedorEquipamento;
import br.net.rallazo.Class.Atendimento.Justificativa;
import br.net.rallazo.Class.Atendimento.Servico;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
import br.net.rallazo.Class.Caixa.Caixa;
import br.net.rallazo.Class.Caixa.CaixaRequest;
import br.net.rallazo.Class.Caixa.CaixasApi;
import br.net.rallazo.Class.Caixa.Saida;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Equipamento.PatrimonioTecnico;
import br.net.rallazo.Class.Estoque.Material.Material;
import br.net.rallazo.Class.Fechamento.DadosFechamento;
import br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoEquipamento;
import br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoMaterial;
import br.net.rallazo.Class.Fechamento.Etapas;
import br.net.rallazo.Class.Fechamento.Imagem.ArquivoImagem;
import br.net.rallazo.Class.Fechamento.Imagem.ImagemAtendimento;
import br.net.rallazo.Class.Fechamento.Imagem.ImagensSalvas;
import br.net.rallazo.Class.Fechamento.UtilizaModeloOnu;
import br.net.rallazo.Class.Fechamento.Chamado.AberturaChamado;
import br.net.rallazo.Class.Fechamento.modeloOnu.ModeloOnu;
import br.net.rallazo.Class.Fechamento.modeloOnu.RetornoModeloOnu;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.OpcaoSimNao;
import br.net.rallazo.Enum.StatusHabilitacao;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.Enum.TipoCaptura;
import br.net.rallazo.Enum.TipoServico;
import br.net.rallazo.Util.DateUtils;
import br.net.rallazo.Util.FileUtil;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.Util.equipmentsearch.EquipmentSearchHelper;
import br.net.rallazo.Util.dialog.estoque.SelecionarMaterialUtils;
import br.net.rallazo.Util.barcode.BarcodeScanner;
import br.net.rallazo.Util.dialog.atendimento.AssinaturaUtils;
import br.net.rallazo.Util.osassinada.OsSignedDialog;
import br.net.rallazo.cache.atendimento.AtendimentoCache;
import br.net.rallazo.cache.atendimento.StatusTecnicoCache;
import br.net.rallazo.dao.estoque.EquipamentoDao;
import br.net.rallazo.dao.estoque.MaterialDao;
import br.net.rallazo.dao.fechamento.DadosFechamentoDao;
import br.net.rallazo.dao.fechamento.EtapasDao;
import br.net.rallazo.dao.fechamento.ImagensSalvasDao;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.api.AtendimentoApi;
import br.net.rallazo.api.LoginApi;
import br.net.rallazo.api.ProvisionamentoApi;
import br.net.rallazo.service.EquipamentoClienteService;
import br.net.rallazo.Util.photoupload.PhotoSendTask;
import br.net.rallazo.servico.instalacao.fechamento.ServicoSincronizacao;
import br.net.rallazo.fechamento.transferencia.fibra.FechTransfEndFibraHelper;
import br.net.rallazo.sync.LocationSync;
import br.net.rallazo.tecnico.online1.R;
import br.net.rallazo.ui.estoque.adapter.EquipamentoClienteMovimentacaoAdapter;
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
import java.util.Objects;
import java.util.stream.IntStream;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class FechSupFibraActivity extends AppCompatActivity implements FechTransfEndFibraHelper.Tela,
        CadastraEquipamentoRetirada.Destino {

    /**
     * Cap on attached photos. Once totalImagens reaches it the add button is hidden, and deleting
     * any photo shows the button again.
     */
    private final int maxImagens = 6;
    private Unbinder unbinder;
    private Dialog alertaConectado;
    private Login login;
    private Atendimento atendimentoAtual;
    private Equipamento equipamentoSelecionado;
    /**
     * Number of previews in gridImagens. It also serves as the index of the next ArquivoImagem,
     * because abrirCamera appends the file before the camera returns and onActivityResult reads
     * arquivosImagem.get(totalImagens). Example: with two photos shown, a new shot sits at index
     * 2, its preview is inserted at grid position 2, and the count becomes 3.
     */
    private int totalImagens = 0;
    /**
     * Row chosen the last time the ONU dialog was confirmed. It is passed back to the list when
     * the dialog is opened again.
     */
    private int scrollPosition;
    /**
     * ONU picked in the selection dialog. It is handed back to OnuAdapter so the earlier
     * choice can be shown, and its MAC fills the MAC field.
     */
    private Equipamento equipamentoOnu;
    private Etapas etapas;
    private DadosFechamento dadosFechamento;
    private List<ArquivoImagem> arquivosImagem;
    private File arquivoAssinatura;
    /**
     * Image type picked before opening the gallery. It is kept here because the gallery result
     * only returns a URI, and onActivityResult needs the type to name the copied file.
     */
    private String tipoImagemSelecionada;
    /**
     * True while the photo step is the current one. atualizarFluxoFechamento checks it first when
     * rebuilding an unsaved concluded closing, so the photo card reappears after the camera or
     * gallery returns.
     */
    private boolean tirandoFoto = false;
    /**
     * True once a signature file exists, either restored from ImagensSalvas or set through
     * setAssinado. finalizarAtendimentoEvent refuses to send without it.
     */
    private boolean assinado = false;
    /**
     * Image types offered in the photo-type dialog. It starts from the default list and can be
     * replaced through setTiposImagens.
     */
    private List<String> tiposImagens = Functions.getTiposImagensPadroes();
    /**
     * One type string per attached photo, appended together with each arquivosImagem entry.
     * FileUtil.possuiTiposObrigatorios checks it against the closing's required types before
     * photos can be sent.
     */
    private List<String> tiposImagensAdicionados;
    private List<Caixa> caixas;
    private List<Saida> saidas;
    private Caixa caixaSelecionada;
    private Saida saidaSelecionada;
    private Justificativa justificativaSelecionada;
    private List<Justificativa> justificativas = new ArrayList<>();
    private Fechamento fechamentoSelecionado;
    /**
     * While true, no new signature request is started by assinarNovamenteEvent,
     * atualizarFluxoFechamento or processarMapeamento. It is set when a saved signature is
     * restored and through setAssinaturaAtiva.
     */
    private boolean assinaturaAtiva = false;
    private Dialog alertaAnexarAssinatura;
    private Dialog alertaAnexarImagens;
    private Dialog atualizandoAtendimento;
    private Dialog alertaPreviewFechamento;
    private Dialog alertaFechamento;
    private StatusTecnicoAtendimento statusTecnico;
    private Dialog alertaTrocouEquipamento;
    /**
     * Becomes true only after mostrarResultadoAutorizacao reports success. After that, pressing
     * the swap button again only shows a notice instead of sending another request.
     */
    private boolean autorizacaoRealizada;
    private Dialog alertaObtendoEquipamento;
    private Dialog alertaMovimentacaoSap;
    private Dialog alertaObtendoCaixa;
    private ImagensSalvas imagensSalvas;
    private Dialog alertaEquipamentosCliente;
    private Dialog alertaObtendoAssinatura;
    private Dialog alertaObtendoMaterial;
    private List<Equipamento> equipamentosTecnico;
    /**
     * Spinner index of the chosen closing. It stays null until a saved closing is matched or one
     * is picked, and configurarFechamento uses that null to decide whether to restore the charge
     * choice.
     */
    private Integer posicaoFechamento;
    private List<Equipamento> equipamentosMovimentacao;
    private Equipamento equipamentoClienteSelecionado;
    /**
     * Set when the technician asks to check the connection again. atualizarFluxoFechamento then
     * reopens the second card slot instead of the first.
     */
    private boolean verificandoConexao = false;
    private List<Equipamento> equipamentosSpinner;
    /**
     * Public and never assigned inside this class. verificarCaixaSaida asks about a missing
     * mapping only when it is true.
     */
    public boolean pendenteSemMapeamento;
    private List<Equipamento> equipamentosClienteMovimentacao;
    private List<Material> materiaisMovimentacao;
    private Integer posicaoServico;
    private FornecedorEquipamento fornecedorSelecionado;
    private ModeloOnu modeloOnuSelecionado;
    private EquipamentoAdapter adapterEquipamentoAutoComplete;
    private ArrayAdapter<Equipamento> adapterEquipamentoCliente;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private Location ultimaLocalizacao;
    private LocationRequest locationRequest;
    /**
     * Tells onActivityResult that the next barcode result is for adding equipment by MAC, not for
     * filling the ONU MAC field. It is cleared only after a valid MAC is read.
     */
    private boolean lendoCodigoMovimentacao = false;
    private boolean utilizaModeloOnu = false;
    /**
     * True while customer equipment is being gathered. atualizarFluxoFechamento reopens the ninth
     * slot while it is set, and it stops onActivityResult from switching to the photo step.
     */
    private boolean movimentacaoEmAndamento = false;
    /**
     * This flag and saidaConfirmada must both be true before avancarDadosMapeamentoEvent accepts
     * the mapping, when the visit reserves an output outside a condominium. Neither flag is
     * persisted: verificarCaixaSaida sets both from a saved codSaida, and changing the box clears
     * both.
     */
    private boolean caixaConfirmada = false;
    private boolean saidaConfirmada = false;
    /**
     * Last charge spinner position. It is restored when configurarFechamento rebuilds the spinner,
     * forced to 0 when no closing is chosen, and reported as 0 by getCobrancaAnterior when null.
     */
    private Integer cobrancaAnterior = null;
    /**
     * Whether the mapping card is shown, as FechSupFibraViews last set it.
     */
    public boolean dadosMapeamentoVisivel;

    @BindView(R.id.testeConexaoLayout)
    public LinearLayout testeConexaoLayout;

    @BindView(R.id.errorVerificaConexao)
    public TextView errorVerificaConexao;

    @BindView(R.id.verificaConexaoCard)
    public CardView verificaConexaoCard;

    @BindView(R.id.verificarEquipamento)
    public Button verificarEquipamento;

    @BindView(R.id.voltarTesteConexao)
    public Button voltarTesteConexao;

    @BindView(R.id.voltarVerificaConexao)
    public Button voltarVerificaConexao;

    @BindView(R.id.errorConexaoLabel)
    public TextView errorConexaoLabel;

    @BindView(R.id.verficarNovamente)
    public Button verficarNovamente;

    @BindView(R.id.provisionarEquipamento)
    public Button provisionarEquipamento;

    @BindView(R.id.criarEquipamento)
    public Button criarEquipamento;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.addImageDocumento)
    public LinearLayout addImageDocumento;

    @BindView(R.id.gridImagens)
    public GridLayout gridImagens;

    @BindView(R.id.alterarCaixa)
    public Button alterarCaixa;

    @BindView(R.id.alterarCaixaGuideline)
    protected Guideline alterarCaixaGuideline;

    @BindView(R.id.trocouEquipamento)
    protected Button trocouEquipamento;

    @BindView(R.id.descricaoSaida)
    public TextView descricaoSaida;

    @BindView(R.id.descricaoCaixa)
    public TextView descricaoCaixa;

    @BindView(R.id.drawer)
    public DrawerLayout drawer;

    @BindView(R.id.avancarDadosMapeamento)
    public Button avancarDadosMapeamento;

    @BindView(R.id.dadosMapeamentoCard)
    public CardView dadosMapeamentoCard;

    @BindView(R.id.avancarImagem)
    public Button avancarImagem;

    @BindView(R.id.confirmarCaixa)
    public Button confirmarCaixa;

    @BindView(R.id.confirmadoCaixa)
    public ImageView confirmadoCaixa;

    @BindView(R.id.confirmarSaida)
    public Button confirmarSaida;

    @BindView(R.id.confirmadoSaida)
    public ImageView confirmadoSaida;

    @BindView(R.id.imagensFechamentoCard)
    public CardView imagensFechamentoCard;

    @BindView(R.id.visualizarOSAssinadaCard)
    public CardView visualizarOSAssinadaCard;

    @BindView(R.id.dataHoraChegada)
    public TextView dataHoraChegada;

    @BindView(R.id.lacre)
    public EditText lacre;

    @BindView(R.id.macOnuText)
    public EditText macOnuText;

    @BindView(R.id.modeloEquipamento)
    public EditText modeloEquipamento;

    @BindView(R.id.macTextLayout)
    public LinearLayout macTextLayout;

    @BindView(R.id.macOnu)
    public TextView macOnu;

    @BindView(R.id.dadosMapeamento1Layout)
    protected LinearLayout dadosMapeamento1Layout;

    @BindView(R.id.dadosMapeamento2Layout)
    protected LinearLayout dadosMapeamento2Layout;

    @BindView(R.id.dadosMapeamento3Layout)
    protected ConstraintLayout dadosMapeamento3Layout;

    @BindView(R.id.dadosMapeamento4Layout)
    protected LinearLayout dadosMapeamento4Layout;

    @BindView(R.id.dadosMapeamento5Layout)
    protected LinearLayout dadosMapeamento5Layout;

    @BindView(R.id.macSelLayout)
    public LinearLayout macSelLayout;

    @BindView(R.id.previewFechamentoCard)
    public CardView previewFechamentoCard;

    @BindView(R.id.caixaPreview)
    public TextView caixaPreview;

    @BindView(R.id.saidaPreview)
    public TextView saidaPreview;

    @BindView(R.id.sinalPreview)
    public TextView sinalPreview;

    @BindView(R.id.macOnuPreview)
    public TextView macOnuPreview;

    @BindView(R.id.lacrePreview)
    public TextView lacrePreview;

    @BindView(R.id.anexarImagemPreview)
    public TextView anexarImagemPreview;

    @BindView(R.id.equipamentosPreview)
    public TextView equipamentosPreview;

    @BindView(R.id.materiaisPreview)
    public TextView materiaisPreview;

    @BindView(R.id.equipamentosClientePreview)
    public TextView equipamentosClientePreview;

    @BindView(R.id.observacaoPreview)
    public TextView observacaoPreview;

    @BindView(R.id.assinaturaFechamentoCard)
    public CardView assinaturaFechamentoCard;

    @BindView(R.id.previewAssinatura)
    public ImageView previewAssinatura;

    @BindView(R.id.avancarObservacaoFechamento)
    public Button avancarObservacaoFechamento;

    @BindView(R.id.voltarObservacaoFechamento)
    public Button voltarObservacaoFechamento;

    @BindView(R.id.observacaoFechamentoCard)
    public CardView observacaoFechamentoCard;

    @BindView(R.id.obsFechamentoInsCon)
    public EditText obsFechamentoInsCon;

    @BindView(R.id.voltarImagem)
    public Button voltarImagem;

    @BindView(R.id.finalizarAtendimento)
    public Button finalizarAtendimento;

    @BindView(R.id.tipoFechamento)
    public Spinner tipoFechamento;

    @BindView(R.id.voltarPreviewFechamento)
    public Button voltarPreviewFechamento;

    @BindView(R.id.avancarPreviewFechamento)
    public Button avancarPreviewFechamento;

    @BindView(R.id.materiaisLista)
    public RecyclerView materiaisLista;

    @BindView(R.id.equipamentosLista)
    public RecyclerView equipamentosLista;

    @BindView(R.id.equipamentosAutoComplete)
    public AutoCompleteTextView equipamentosAutoComplete;

    @BindView(R.id.groupSimNao)
    public RadioGroup groupSimNao;

    @BindView(R.id.fornecedorSpinner)
    public Spinner fornecedorSpinner;

    @BindView(R.id.modeloOnuSpinner)
    public Spinner modeloOnuSpinner;

    @BindView(R.id.modeloOnuLayout)
    public LinearLayout modeloOnuLayout;

    @BindView(R.id.modeloEquipamentoLayout)
    public LinearLayout modeloEquipamentoLayout;

    @BindView(R.id.temMovimentacaoEquipamentoCard)
    public CardView temMovimentacaoEquipamentoCard;

    @BindView(R.id.simMov)
    public RadioButton simMov;

    @BindView(R.id.naoMov)
    public RadioButton naoMov;

    @BindView(R.id.voltarTemMovimentacao)
    public Button voltarTemMovimentacao;

    @BindView(R.id.avancarTemMovimentacao)
    public Button avancarTemMovimentacao;

    @BindView(R.id.movimentaEquipamentosCard)
    public CardView movimentaEquipamentosCard;

    @BindView(R.id.avancarEquipamento)
    public Button avancarEquipamento;

    @BindView(R.id.movimentaMateriaisCard)
    public CardView movimentaMateriaisCard;

    @BindView(R.id.voltarMaterial)
    public Button voltarMaterial;

    @BindView(R.id.avancarMaterial)
    public Button avancarMaterial;

    @BindView(R.id.temMovimentacaoMaterialCard)
    public CardView temMovimentacaoMaterialCard;

    @BindView(R.id.groupSimNaoMaterial)
    public RadioGroup groupSimNaoMaterial;

    @BindView(R.id.simMovMaterial)
    public RadioButton simMovMaterial;

    @BindView(R.id.naoMovMaterial)
    public RadioButton naoMovMaterial;

    @BindView(R.id.voltarTemMovimentacaoMaterial)
    public Button voltarTemMovimentacaoMaterial;

    @BindView(R.id.avancarTemMovimentacaoMaterial)
    public Button avancarTemMovimentacaoMaterial;

    @BindView(R.id.geraCobrancaLayout)
    protected LinearLayout geraCobrancaLayout;

    @BindView(R.id.cobrancaServico)
    protected Spinner cobrancaServico;

    @BindView(R.id.temMovimentacaoEquipamentoClienteCard)
    public CardView temMovimentacaoEquipamentoClienteCard;

    @BindView(R.id.groupSimNaoEquiCliente)
    public RadioGroup groupSimNaoEquiCliente;

    @BindView(R.id.simMovEquiCliente)
    public RadioButton simMovEquiCliente;

    @BindView(R.id.naoMovEquiCliente)
    public RadioButton naoMovEquiCliente;

    @BindView(R.id.voltarTemMovimentacaoEquiCliente)
    public Button voltarTemMovimentacaoEquiCliente;

    @BindView(R.id.avancarTemMovimentacaoEquiCliente)
    public Button avancarTemMovimentacaoEquiCliente;

    @BindView(R.id.movimentaEquipamentosClienteCard)
    public CardView movimentaEquipamentosClienteCard;

    @BindView(R.id.voltarEquipamentoCliente)
    public Button voltarEquipamentoCliente;

    @BindView(R.id.avancarEquipamentoCliente)
    public Button avancarEquipamentoCliente;

    @BindView(R.id.equipamentoCliente)
    public Spinner equipamentoCliente;

    @BindView(R.id.equipamentosClienteLista)
    public RecyclerView equipamentosClienteLista;

    @BindView(R.id.servicoCobrancaLayout)
    protected LinearLayout servicoCobrancaLayout;

    @BindView(R.id.servicoCobranca)
    protected Spinner servicoCobranca;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts with the asynchronous check of whether ONU models are in use. Its reply later
        // toggles modeloOnuLayout and utilizaModeloOnu.
        super.onCreate(savedInstanceState);

        verificarModeloOnu();

        setContentView(R.layout.activity_fech_sup_fibra);
        // Keeps the screen on for the whole closing. onBackPressed clears the flag before leaving.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        login = LoginDao.getFirstLogin();
        // The visit code comes from the intent extra, defaulting to 0, and the visit itself from
        // AtendimentoCache. Without a visit or a visit code the activity closes.
        Long codAtendimento = getIntent().getLongExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), 0);
        atendimentoAtual = AtendimentoCache.findById(codAtendimento);
        if (atendimentoAtual == null || atendimentoAtual.getCodAtendimento() == null) {
            finish();
            return;
        }

        // The lists must exist before configurarRecyclerViews, because each adapter is built
        // around these same list objects.
        equipamentosMovimentacao = new ArrayList<>();
        materiaisMovimentacao = new ArrayList<>();
        arquivosImagem = new ArrayList<>();
        equipamentosClienteMovimentacao = new ArrayList<>();
        equipamentosTecnico = new ArrayList<>();
        configurarRecyclerViews();
        // For a default login the guideline moves to the middle so trocouEquipamento shares the
        // row with alterarCaixa. Otherwise the guideline goes to the far edge and the swap button
        // is hidden.
        if (atendimentoAtual.getLoginPadrao()) {
            alterarCaixaGuideline.setGuidelinePercent(0.5f);
            trocouEquipamento.setVisibility(View.VISIBLE);
        } else {
            alterarCaixaGuideline.setGuidelinePercent(1);
            trocouEquipamento.setVisibility(View.GONE);
        }
        tiposImagensAdicionados = new ArrayList<>();
        // The watcher is given both the editable field and the macOnu label, so the label follows
        // what is typed.
        macOnuText.addTextChangedListener(new MacTextWatcher(macOnuText, macOnu));
        autorizacaoRealizada = false;
        criarEquipamento.setVisibility(View.VISIBLE);
        verificarEquipamento.setVisibility(View.VISIBLE);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Each batch of locations overwrites ultimaLocalizacao in order, so only the newest fix is
        // kept. The box searches use it when the contract address lacks coordinates.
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
     * Chains two requests. The reply to LoginApi.generateToken supplies the token read by
     * getToken, and that token is passed to ProvisionamentoApi.fetchProvisionamentoStatus.
     */
    private void verificarModeloOnu() {
        Call<ApiResponse> retornoToken = LoginApi.generateToken();
        retornoToken.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                String token = response.body().getToken();
                Call<UtilizaModeloOnu> retornoCall = ProvisionamentoApi.fetchProvisionamentoStatus(token);
                retornoCall.enqueue(new Callback<UtilizaModeloOnu>() {
                    @Override
                    public void onResponse(Call<UtilizaModeloOnu> call, Response<UtilizaModeloOnu> response) {
                        // Only a successful reply that has a body changes anything. Otherwise,
                        // and in both empty onFailure overrides, utilizaModeloOnu keeps its false
                        // default and the layouts stay as they are.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getUtilizaModeloOnu()) {
                                // When models are used, the ONU model spinner replaces the
                                // free-text model field. buscarModeloOnu fills the spinner only
                                // while utilizaModeloOnu is true.
                                modeloOnuLayout.setVisibility(View.VISIBLE);
                                utilizaModeloOnu = true;
                                modeloEquipamento.setVisibility(View.GONE);
                            } else {
                                modeloOnuLayout.setVisibility(View.GONE);
                                utilizaModeloOnu = false;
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

    @Override
    protected void onStart() {
        // onStart runs again each time the activity becomes visible, for example after the camera,
        // gallery or scanner returns. Everything below is therefore rebuilt from the saved
        // records, which is why onPause writes them all.
        super.onStart();
        // Registers this activity with the card and dialog helpers before anything here calls
        // FechSupFibraViews or shows a dialog.
        FechSupFibraViews.setActivity(this);
        SupportDialogHelper.configureActivity(this);
        ServicoSincronizacao.sincronizar(this, login);
        FechTransfEndFibraHelper.loadJustificativas(this, login);

        // Steps are loaded by visit code. A new record marks the contract as enabled unless the
        // visit's contract status equals the AGUARDANDO_INSTALACAO value, and it is saved at once
        // so later reads find it.
        etapas = EtapasDao.findById(atendimentoAtual.getCodAtendimento());
        if (etapas == null) {
            etapas = new Etapas(atendimentoAtual.getCodAtendimento());
            etapas.setAtivarPlano(!atendimentoAtual.getStatusContrato().equals(StatusHabilitacao.AGUARDANDO_INSTALACAO.getValor()));
            salvarEtapas();
        }
        // Must run after etapas is loaded, because restoring photos reads and updates
        // isImagensEnviadas.
        carregarImagens();

        // A missing closing record is only created in memory here. It is written on the first
        // salvarDadosFechamento, for example from onFechamentoSelecionado or onPause.
        dadosFechamento = DadosFechamentoDao.findById(atendimentoAtual.getCodAtendimento());
        if (dadosFechamento == null) {
            dadosFechamento = new DadosFechamento(atendimentoAtual.getCodAtendimento(), atendimentoAtual.getIdEmpresa());
        }
        // Needs both etapas and dadosFechamento, since it restores the saved closing and charge
        // positions. preencherDados then fills empty fields from the same record.
        configurarFechamento();
        preencherDados();

        macTextLayout.setVisibility(View.VISIBLE);

        // Passing null makes the list come from the local store for this technician, by SAP branch
        // when the login integrates with SAP.
        carregarEquipamentos(null);
    }

    @SuppressLint("MissingPermission")
    private void iniciarLocalizacao() {
        // Updates are delivered on the main looper, so ultimaLocalizacao is only written on the UI
        // thread. This is started in onResume and stopped in onPause.
        fusedLocationClient.requestLocationUpdates(criarLocationRequest(), locationCallback, Looper.getMainLooper());
    }

    private void pararLocalizacao() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Builds the request once and reuses it afterwards. It asks for high-accuracy fixes every 10
     * seconds, accepting them as often as every 5.
     */
    protected LocationRequest criarLocationRequest() {

        if (locationRequest != null) {
            return locationRequest;
        }

        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }


    @Override
    protected void onPause() {
        // Saves the visit, steps, closing data, photo list and signature path so onStart can
        // rebuild the same state. Location updates stop until onResume.
        super.onPause();
        salvarAtendimento();
        salvarEtapas();
        salvarDadosFechamento();
        salvarImagensSalvas();
        salvarCaminhoAssinatura();
        pararLocalizacao();
    }

    @Override
    protected void onResume() {
        super.onResume();
        iniciarLocalizacao();

    }

    /**
     * Shows or hides the five mapping rows and the MAC row together. The provisioning button and
     * model row are touched only when the visit has suppliers, because configurarFechamento hides
     * them otherwise.
     */
    private void setMapeamentoVisibility(boolean validaMapeamento) {
        int status = validaMapeamento ? View.VISIBLE : View.GONE;
        dadosMapeamento1Layout.setVisibility(status);
        dadosMapeamento2Layout.setVisibility(status);
        dadosMapeamento3Layout.setVisibility(status);
        dadosMapeamento4Layout.setVisibility(status);
        dadosMapeamento5Layout.setVisibility(status);
        macTextLayout.setVisibility(status);

        if (atendimentoAtual.getFornecedorEquipamentos() != null &&
                !atendimentoAtual.getFornecedorEquipamentos().isEmpty() &&
                atendimentoAtual.getFornecedorEquipamentos().size() >= 1) {
            provisionarEquipamento.setVisibility(status);
            modeloEquipamentoLayout.setVisibility(status);
        }
    }

    /**
     * Rebuilds photo and signature state from ImagensSalvas. A missing record is created empty and
     * saved, so there is nothing to restore.
     */
    private void carregarImagens() {
        imagensSalvas = ImagensSalvasDao.findById(atendimentoAtual.getCodAtendimento());
        if (imagensSalvas == null) {
            imagensSalvas = new ImagensSalvas(atendimentoAtual.getCodAtendimento());
            salvarImagensSalvas();
        } else {

            // Recuperando Assinatura
            if (imagensSalvas.getCaminhoAssinatura() != null && !imagensSalvas.getCaminhoAssinatura().trim().equals("")) {
                arquivoAssinatura = FileUtil.getArquivo(imagensSalvas.getCaminhoAssinatura());
                if (arquivoAssinatura != null) {
                    assinado = true;
                    assinaturaAtiva = true;
                    Bitmap bitmapAssinatura = BitmapFactory.decodeFile(arquivoAssinatura.getAbsolutePath());
                    previewAssinatura.setImageBitmap(bitmapAssinatura);
                }
            }

            // Recuperando Imagens
            if (!etapas.getAnexarImagem() && imagensSalvas.getCaminhoImagensAtendimento() != null) {
                // Starts true only for a non-empty list, and any unsent entry turns it false.
                // Example: three paths with one unsent give false, and an empty list gives false.
                boolean todosArquivosEnviados = imagensSalvas.getCaminhoImagensAtendimento().size() > 0;
                for (ImagemAtendimento caminho : imagensSalvas.getCaminhoImagensAtendimento()) {

                    if (!caminho.isEnviada()) {
                        todosArquivosEnviados = false;
                    }

                    // Entries stored as the text "null" are skipped for display, but they have
                    // already counted in the sent check above.
                    if (caminho.getCaminho().equalsIgnoreCase("null")) {
                        continue;
                    }

                    File arquivo = FileUtil.getArquivo(caminho.getCaminho());
                    if (arquivo != null) {
                        // Stays true only when no loaded image shares this file name. Because
                        // onStart runs repeatedly, this keeps the same photo from being added
                        // twice to arquivosImagem and the grid.
                        boolean arquivoAhAdicionado = true;
                        for (ArquivoImagem temp : arquivosImagem) {
                            if (temp.getArquivo().getName().equals(arquivo.getName())) {
                                arquivoAhAdicionado = false;
                                break;
                            }
                        }
                        if (arquivoAhAdicionado) {
                            String tipoImagem;
                            // The type is the file name up to the first underscore. Example: a
                            // file named CAIXA_123.jpg is restored with type CAIXA.
                            if (arquivo.getName().split("_").length >= 1) {
                                tipoImagem = arquivo.getName().split("_")[0];
                            } else {
                                tipoImagem = "PADRAO";
                            }

                            arquivosImagem.add(new ArquivoImagem(arquivo, tipoImagem, caminho.isEnviada()));
                            tiposImagensAdicionados.add(tipoImagem);

                            // A sample size of 4 decodes at a quarter of the width and height, one
                            // sixteenth of the pixels, before scaling to an 80 by 80 thumbnail.
                            BitmapFactory.Options bfo = new BitmapFactory.Options();
                            bfo.inSampleSize = 4;
                            Bitmap mimapDoc = BitmapFactory.decodeFile(caminho.getCaminho(), bfo);
                            mimapDoc = Bitmap.createScaledBitmap(mimapDoc, 80, 80, true);
                            adicionarPreviewImagem(mimapDoc, totalImagens);
                            totalImagens++;
                            if (totalImagens >= maxImagens) {
                                addImageDocumento.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // Photo capture is no longer considered in progress once customer equipment is
                // being moved or everything is sent. The steps record then stores whether all
                // files were sent.
                if (movimentacaoEmAndamento || todosArquivosEnviados) {
                    tirandoFoto = false;
                }
                etapas.setAnexarImagem(todosArquivosEnviados);
                salvarEtapas();
            }

        }
    }

    /**
     * Only stores a path when a signature file exists, so an earlier saved path is never cleared
     * here.
     */
    public void salvarCaminhoAssinatura() {
        if (arquivoAssinatura != null) {
            imagensSalvas.setCaminhoAssinatura(arquivoAssinatura.getAbsolutePath());
            salvarImagensSalvas();
        }
    }

    private void salvarImagensSalvas() {
        ImagensSalvasDao.save(imagensSalvas);
    }

    @Override
    public void onBackPressed() {
        // Saves four records but not the signature path, clears the keep-screen-on flag and
        // navigates up to the parent instead of simply finishing.
        salvarAtendimento();
        salvarDadosFechamento();
        salvarEtapas();
        salvarImagensSalvas();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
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
            // finish still passes through onPause, which performs the saves.
            finish();
        }
        return true;
    }

    /**
     * Builds the description list in the same order as the visit's services, so
     * onServicoSelecionado can map a spinner index straight back to a service.
     */
    public void carregarServicos() {

        List<Servico> servicoList = atendimentoAtual.getServicos();

        List<String> listServico = new ArrayList<>();
        for (Servico servico : servicoList) {
            listServico.add(servico.getDescricao());
        }

        servicoCobranca.setOnItemSelectedListener(new ServicoCobrancaListener(this));

        ArrayAdapter<String> adapterServico = new ArrayAdapter<>(
                this,
                R.layout.layout_item_simples_spinner,
                listServico
        );

        adapterServico.setDropDownViewResource(R.layout.layout_item_simples_spinner);
        servicoCobranca.setAdapter(adapterServico);
    }

    public void onServicoSelecionado(Integer posicao) {
        posicaoServico = posicao;
        // The position indexes atendimentoAtual.getServicos, which carregarServicosApi replaces
        // before rebuilding this spinner.
        dadosFechamento.setIdServico(atendimentoAtual.getServicos().get(posicao).getIdServico());
    }

    private void configurarFechamento() {

        List<Fechamento> fechamentoList = atendimentoAtual.getFechamentos();

        List<String> listFechamento = new ArrayList<>();
        // When a closing was already saved, the matching code fixes posicaoFechamento at the index
        // just appended. Example: a match on the third closing gives 2.
        for (Fechamento fechamento : fechamentoList) {
            listFechamento.add(fechamento.getDescricaoFechamento());
            if (etapas.getFechamento() && dadosFechamento.getCodFechamento() != null) {
                if (fechamento.getCodFechamento().longValue() == dadosFechamento.getCodFechamento().longValue()) {
                    posicaoFechamento = listFechamento.size() - 1;
                    fechamentoSelecionado = fechamento;
                }
            }
        }

        // The listener is set before the adapter. A Spinner reports its initial selection after
        // layout, so onFechamentoSelecionado runs even without a tap.
        tipoFechamento.setOnItemSelectedListener(new TipoFechamentoListener(this));

        ArrayAdapter<String> adapterTipoFechamento = new ArrayAdapter<>(
          this,
          R.layout.layout_item_simples_spinner,
          listFechamento
        );

        adapterTipoFechamento.setDropDownViewResource(R.layout.layout_item_simples_spinner);
        tipoFechamento.setAdapter(adapterTipoFechamento);

        // Later setSelection calls win. The index of the saved closing is applied and the spinner
        // locked when the closing is saved, but a stored posicaoTipoFechamento is applied last and
        // takes precedence.
        if (posicaoFechamento != null) {
            tipoFechamento.setSelection(posicaoFechamento);
        }

        if (etapas.getFechamento() && posicaoFechamento != null) {
            tipoFechamento.setSelection(posicaoFechamento);
            tipoFechamento.setEnabled(false);
        }
        if (dadosFechamento.getPosicaoTipoFechamento() != null) {
            tipoFechamento.setSelection(dadosFechamento.getPosicaoTipoFechamento());
        }
        // CobrancaServico
        cobrancaServico.setOnItemSelectedListener(new CobrancaSpinnerListener(this, login.getNomeTecnico()));

        ArrayAdapter<String> adapterCobrancaServico = new ArrayAdapter<>(
                this,
                R.layout.layout_item_simples_spinner,
                getResources().getStringArray(R.array.sim_nao)
        );

        adapterCobrancaServico.setDropDownViewResource(R.layout.layout_item_simples_spinner);
        cobrancaServico.setAdapter(adapterCobrancaServico);

        // With a closing known, the stored charge position wins, then cobrancaAnterior, then a
        // default of 1 or 2 chosen by getGeraCobrancaVisitaUpgradeDowngrade. Once the closing is
        // saved with a stored position the spinner is locked.
        if (posicaoFechamento != null) {
            if (dadosFechamento.getPosicaoCobranca() != null) {
                cobrancaAnterior = dadosFechamento.getPosicaoCobranca();
                cobrancaServico.setSelection(cobrancaAnterior);
            }
            else if (cobrancaAnterior != null) {
                cobrancaServico.setSelection(cobrancaAnterior);
            }
            else {
                cobrancaServico.setSelection(atendimentoAtual.getGeraCobrancaVisitaUpgradeDowngrade() ? 1 : 2);
            }
            if (etapas.getFechamento() && dadosFechamento.getPosicaoCobranca() != null) {
                cobrancaServico.setEnabled(false);
            }
        }
        else {
            cobrancaAnterior = 0;
        }

        modeloOnuSpinner.setOnItemSelectedListener(new FibraPhoneSelectionListener(this));

        if (atendimentoAtual.getFornecedorEquipamentos() != null && !atendimentoAtual.getFornecedorEquipamentos().isEmpty() &&
                atendimentoAtual.getFornecedorEquipamentos().size() >= 1) {
            // Configurar Spinner Fornecedor
            atendimentoAtual.getFornecedorEquipamentos().sort(Comparator.comparing(FornecedorEquipamento::getId));

            // Suppliers are listed in the order the visit holds them. TipoFornecedorAdapter
            // forwards selections to onFornecedorSelecionado.
            fornecedorSpinner.setOnItemSelectedListener(new TipoFornecedorAdapter(this));

            ArrayAdapter<FornecedorEquipamento> adapterFornecedor = new ArrayAdapter<>(
                    this,
                    R.layout.layout_item_simples_spinner,
                    atendimentoAtual.getFornecedorEquipamentos()
            );

            adapterFornecedor.setDropDownViewResource(R.layout.layout_item_simples_spinner);
            fornecedorSpinner.setAdapter(adapterFornecedor);

            // The supplier fixed on the visit is chosen first by matching ids. Without one, the
            // stored position is used, and with neither, index 0 is selected and also written into
            // dadosFechamento and fornecedorSelecionado immediately.
            if (atendimentoAtual.getIdFornecedorEquipamento() != null) {
                for (int i = 0; i <
                        atendimentoAtual.getFornecedorEquipamentos().size(); i++) {
                    if (atendimentoAtual.getFornecedorEquipamentos().get(i).getId().longValue() ==
                            atendimentoAtual.getIdFornecedorEquipamento().longValue()) {
                        fornecedorSpinner.setSelection(i);
                        break;
                    }
                }
            } else if (dadosFechamento.getPosicaoFornecedor() != null) {
                fornecedorSpinner.setSelection(dadosFechamento.getPosicaoFornecedor());
            } else {
                if (atendimentoAtual.getIdFornecedorEquipamento() != null) {
                    int pos = IntStream.range(0, atendimentoAtual.getFornecedorEquipamentos().size())
                            .filter(i -> atendimentoAtual.getFornecedorEquipamentos().get(i).getId()
                                    .equals(atendimentoAtual.getIdFornecedorEquipamento()))
                            .findFirst()
                            .orElse(0);

                    dadosFechamento.setPosicaoFornecedor(pos);
                    fornecedorSelecionado = (FornecedorEquipamento) fornecedorSpinner.getItemAtPosition(dadosFechamento.getPosicaoFornecedor());
                } else {
                    fornecedorSpinner.setSelection(0);
                    dadosFechamento.setPosicaoFornecedor(0);
                    fornecedorSelecionado = (FornecedorEquipamento) fornecedorSpinner.getItemAtPosition(dadosFechamento.getPosicaoFornecedor());
                }
            }
            // The model field shows the visit's model when it is non-empty, else the model saved
            // with the supplier equipment, else an empty string.
            modeloEquipamento.setText(atendimentoAtual.getModeloEquipamento() != null &&
                    !atendimentoAtual.getModeloEquipamento().isEmpty() ?
                    atendimentoAtual.getModeloEquipamento() : dadosFechamento.getEquipamentoFornecedor() != null ?
                    dadosFechamento.getEquipamentoFornecedor().getModelo() : "");
        }
        else {
            // Without suppliers there is nothing to provision or name a model for, so both
            // controls stay hidden.
            modeloEquipamentoLayout.setVisibility(View.GONE);
            provisionarEquipamento.setVisibility(View.GONE);
        }
    }

    public void onFechamentoSelecionado(Integer posicao) {
        // The position is saved right away so a rebuild in onStart restores the same closing.
        posicaoFechamento = posicao;
        dadosFechamento.setPosicaoTipoFechamento(posicao);
        salvarDadosFechamento();
        String tipo = tipoFechamento.getItemAtPosition(posicao).toString();
        // The closing is found by description text, so the first closing with the spinner's text
        // wins. fechamentoSelecionado must be set before the calls below, which all read it.
        for (Fechamento fechamento : atendimentoAtual.getFechamentos()) {
            if (fechamento.getDescricaoFechamento().equals(tipo)) {
                fechamentoSelecionado = fechamento;
                break;
            }
        }
        // Charge rows depend on the closing and the visit. The service row also depends on the
        // stored charge value, and the remaining calls rebuild the card flow, mapping rows, box
        // and output state and the service list.
        Functions.exibeCobranca(geraCobrancaLayout, fechamentoSelecionado, atendimentoAtual);
        Functions.exibeServicoCobranca(servicoCobrancaLayout, fechamentoSelecionado, dadosFechamento.getGeraCobranca());
        atualizarFluxoFechamento();
        setMapeamentoVisibility(fechamentoSelecionado.getValidaMapeamento());
        verificarCaixaSaida();
        carregarServicosApi();
    }

    public void onFornecedorSelecionado(Integer position) {
        // The supplier position is saved, ONU models for that supplier's description are
        // requested, and the supplier id is recorded on the closing's supplier equipment. The
        // provisioning button appears only for suppliers whose isProvisiona is true.
        dadosFechamento.setPosicaoFornecedor(position);
        fornecedorSelecionado = (FornecedorEquipamento) fornecedorSpinner.getItemAtPosition(position);
        buscarModeloOnu(fornecedorSelecionado.getDescricao());
        if (fornecedorSelecionado != null) {
            dadosFechamento.getEquipamentoFornecedor().setIdFornecedor(this.fornecedorSelecionado.getId());
            salvarDadosFechamento();
            if (fornecedorSelecionado != null && fornecedorSelecionado.isProvisiona()) {
                provisionarEquipamento.setVisibility(View.VISIBLE);
            } else {
                provisionarEquipamento.setVisibility(View.GONE);
            }
        }
    }

    public void onModeloOnuSelecionado(Integer position) {
        modeloOnuSelecionado = (ModeloOnu) modeloOnuSpinner.getItemAtPosition(position);
    }

    /**
     * Each movement rule reads SIM, NAO or OPCIONAL and is checked in order: equipment, then
     * material, then customer equipment. The first rule that is not NAO decides: SIM jumps
     * straight to its list card (slot five, seven or nine), while any other value shows its
     * yes-or-no question card (slot four, six or eight). Example: equipment NAO and material
     * OPCIONAL show slot six. All NAO, or no stock movement at all, leads to slot ten.
     */
    public void proximaEtapa() {
        if (atendimentoAtual.getMovimentaEstoqueAtendimento()) {
            if (!atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamento().
                    equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamento().
                        equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaEquipamento(true);
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE);
                } else {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE);
                }
            } else {
                if (!atendimentoAtual.getRegraMovimentacao().getMovimentaMaterial().
                        equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    if (atendimentoAtual.getRegraMovimentacao().getMovimentaMaterial().
                            equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                        dadosFechamento.setMovimentaMaterial(true);
                        // Opening the material list also starts loading materials, which only
                        // happens for logins without SAP integration.
                        abrirMovimentacaoMaterial();
                        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE);
                    } else {
                        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE, GONE);
                    }
                } else {
                    if (!atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente().
                            equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                        if (atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente().
                                equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                            dadosFechamento.setMovimentaEquipamentoCliente(true);
                            abrirMovimentacaoEquipamentoCliente();
                            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE,
                                    GONE, GONE, GONE, GONE);
                        } else {
                            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE,
                                    GONE, GONE, GONE, GONE, GONE);
                        }
                    } else {
                        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                                GONE, VISIBLE, GONE, GONE, GONE);
                    }
                }
            }
        } else {
            Functions.DialogPers(this, "Atendimento marcado para não movimentar estoque.", "Entendi");
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE,
                    GONE, GONE, GONE);
        }
    }

    private void atualizarFluxoFechamento() {
        // A closing coded -100 hides every card.
        if (fechamentoSelecionado.getCodFechamento() == -100) {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                    GONE, GONE, GONE, GONE);
        } else if (etapas.getOsAssinada()) {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                    GONE, GONE, GONE, VISIBLE);
        } else if (FechamentoHelper.isSolucionado(fechamentoSelecionado)) {
            FechSupFibraViews.setAvancarButtonsVisibility(VISIBLE, VISIBLE, VISIBLE, VISIBLE, VISIBLE,
                    VISIBLE, VISIBLE, VISIBLE, VISIBLE, VISIBLE, VISIBLE, VISIBLE, VISIBLE);

            if (etapas.getFechamento()) {
                // A saved closing that needs a signature asks for one unless a signature is active
                // or already present, and stays on slot twelve until the signature is sent. After
                // that, or when no signature is needed, the preview's advance button is rebound to
                // submit directly.
                preencherPreviewFechamento();
                if (fechamentoSelecionado.getAssinaturaDigitalObrigatoria()) {
                    if (!etapas.getAssinatura()) {
                        if (!assinaturaAtiva && !assinado) {
                            AssinaturaUtils.solicitarAssinatura(this, atendimentoAtual.getCodAtendimento());
                        }
                        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                                GONE, GONE, VISIBLE, GONE);
                    } else {
                        FechSupFibraViews.setPreviewButtonText(getString(R.string.finalziar_atendimento));
                        avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                        avancarPreviewFechamento.setOnClickListener(view -> onPreviewAssinaturaAvancar(view));
                        voltarPreviewFechamento.setVisibility(GONE);
                        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                                GONE, VISIBLE, GONE, GONE);
                    }
                } else {
                    FechSupFibraViews.setPreviewButtonText(getString(R.string.finalziar_atendimento));
                    avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                    avancarPreviewFechamento.setOnClickListener(view -> onPreviewImagemAvancar(view));
                    voltarPreviewFechamento.setVisibility(GONE);
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, VISIBLE, GONE, GONE);
                }
            } else {

                // For an unsaved closing the flags are checked in priority order: photos (slot
                // three), connection check (slot two), customer equipment (slot nine), movement
                // scan (slot five). The first slot is the default.
                if (tirandoFoto) {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, GONE, GONE, GONE);
                } else if (verificandoConexao) {
                    FechSupFibraViews.updateFibraCards(GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, GONE, GONE, GONE);
                } else if (movimentacaoEmAndamento) {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE,
                            GONE, GONE, GONE, GONE);
                } else if (lendoCodigoMovimentacao) {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE,
                            GONE, GONE, GONE, GONE);
                } else {
                    FechSupFibraViews.updateFibraCards(VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, GONE, GONE, GONE);
                }
            }
        } else {
            // For a closing that is not concluded, an unsaved closing opens slot ten, or slot
            // three while taking photos. The ninth and twelfth advance buttons stay hidden.
            if (!etapas.getFechamento()) {
                if (!tirandoFoto) {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                            VISIBLE, GONE, GONE, GONE);
                } else {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, GONE, GONE, GONE);
                }
                FechSupFibraViews.setAvancarButtonsVisibility(VISIBLE, VISIBLE, VISIBLE, VISIBLE,
                        VISIBLE, VISIBLE, VISIBLE, VISIBLE, GONE, VISIBLE, VISIBLE, GONE, VISIBLE);
                FechSupFibraViews.setPreviewButtonText(getString(R.string.finalziar_atendimento));
                avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
            } else {
                // A saved but unfinished closing goes straight to the preview with its button
                // wired to submit. A finished one shows slot thirteen.
                if (!etapas.getOsAssinada()) {
                    preencherPreviewFechamento();
                    FechSupFibraViews.setPreviewButtonText(getString(R.string.finalziar_atendimento));
                    avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                    avancarPreviewFechamento.setOnClickListener(view -> onPreviewSemAssinatura(view));
                    voltarPreviewFechamento.setVisibility(GONE);
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, VISIBLE, GONE, GONE);
                } else {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, GONE, GONE, VISIBLE);
                }
            }
        }
    }

    private void onPreviewAssinaturaAvancar(View view) {
        enviarFechamento();
    }

    private void onPreviewImagemAvancar(View view) {
        enviarFechamento();
    }

    private void onPreviewSemAssinatura(View view) {
        enviarFechamento();
    }

    private void configurarRecyclerViews() {
        // Each adapter wraps the list field as it is now. Code that replaces a list field, as
        // preencherPreviewFechamento does, must pass the new list through atualizarLista before
        // notifying.
        equipamentosLista.setAdapter(new EquipamentoMovimentacaoAdapter(
                equipamentosMovimentacao,
                this
        ));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        equipamentosLista.setLayoutManager(layoutManager);


        materiaisLista.setAdapter(new MaterialMovimentacaoAdapter(
                materiaisMovimentacao,
                this
        ));

        RecyclerView.LayoutManager layoutManagerM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        materiaisLista.setLayoutManager(layoutManagerM);

        equipamentosClienteLista.setAdapter(new EquipamentoClienteMovimentacaoAdapter(
                equipamentosClienteMovimentacao,
                this
        ));

        RecyclerView.LayoutManager layoutManagerCli = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        equipamentosClienteLista.setLayoutManager(layoutManagerCli);

    }

    @OnClick(R.id.avancarDadosMapeamento)
    public void avancarDadosMapeamentoEvent() {
        // The charge position is stored before any validation, so it is kept even when the mapping
        // is rejected.
        dadosFechamento.setPosicaoCobranca(cobrancaServico.getSelectedItemPosition());

        if (fechamentoSelecionado.getValidaMapeamento()) {
            dadosFechamento.setLacre(lacre.getText().toString().trim());
            dadosFechamento.setMacOnu(macOnuText.getText().toString().trim());
            dadosFechamento.getEquipamentoFornecedor().setModelo(modeloEquipamento.getText().toString().trim());
            // Outside a condominium, a visit with a reserved output takes the output code from its
            // mapping. It also takes the Connect Master ids when the mapping is integrated with
            // it.
            if (!atendimentoAtual.getEnderecoContrato().isCondominio() &&
                    atendimentoAtual.getReservaSaida()) {
                dadosFechamento.setCodSaida(atendimentoAtual.getDadosMapeamento().getCodSaida());
                if (atendimentoAtual.getDadosMapeamento().isIntegraConnectMaster()) {
                    dadosFechamento.setIdLocationCM(atendimentoAtual.getDadosMapeamento().getIdLocationCM());
                    dadosFechamento.setIdComponenteCM(atendimentoAtual.getDadosMapeamento().getIdComponenteCM());
                    dadosFechamento.setIdPortaComponenteCM(atendimentoAtual.getDadosMapeamento().getIdPortaComponenteCM());
                }
            }

            dadosFechamento.setCodFechamento(fechamentoSelecionado.getCodFechamento());
            // Rejects the step when a reserved output outside a condominium lacks a code or box or
            // output confirmation, when there is no closing code or seal, or when the visit has
            // suppliers but the model text or supplier id is missing. Example: seal filled and box
            // confirmed but output not confirmed is rejected.
            if (dadosFechamento == null ||
                    (atendimentoAtual.getReservaSaida() && (dadosFechamento.getCodSaida() == null || !caixaConfirmada ||
                            !saidaConfirmada) && !atendimentoAtual.getEnderecoContrato().isCondominio()) ||
                    dadosFechamento.getCodFechamento() == null ||
                    dadosFechamento.getLacre() == null || dadosFechamento.getLacre().trim().equals("") ||
                    (atendimentoAtual.getFornecedorEquipamentos() != null &&
                            atendimentoAtual.getFornecedorEquipamentos().size() > 0 &&
                            (dadosFechamento.getEquipamentoFornecedor().getModelo() == null ||
                                    dadosFechamento.getEquipamentoFornecedor().getModelo().trim().equals("") ||
                                    dadosFechamento.getEquipamentoFornecedor().getIdFornecedor() == null))) {
                Functions.alertInfor(findViewById(R.id.drawer), "Você deve preencher todos os campos.");
            } else {
                // On success the MAC is copied onto the visit and the mapping step is marked
                // confirmed. The next card is photos while required photos are unsent, otherwise
                // proximaEtapa.
                atendimentoAtual.setMac_onu(dadosFechamento.getMacOnu());
                etapas.setDadosMapeamento(true);
                salvarEtapas();
                salvarDadosFechamento();
                salvarAtendimento();

                if (fechamentoSelecionado.getImagensConclusaoVisita() && !etapas.getAnexarImagem()) {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, GONE, GONE, GONE);
                } else {
                    proximaEtapa();
                }
            }
        } else {
            // Closings that do not validate the mapping skip all field checks and only record the
            // step as confirmed.
            etapas.setDadosMapeamento(true);
            salvarEtapas();
            salvarDadosFechamento();
            salvarAtendimento();
            if (fechamentoSelecionado.getImagensConclusaoVisita() && !etapas.getAnexarImagem()) {
                FechSupFibraViews.updateFibraCards(GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE,
                        GONE, GONE, GONE, GONE);
            } else {
                proximaEtapa();
            }
        }
    }

    private void buscarModeloOnu(String fornecedor) {
        // Captured because inside the anonymous callbacks this refers to the callback object, and
        // the ArrayAdapter needs the activity as its context.
        FechSupFibraActivity activity = this;

        Call<ApiResponse> retornoToken = LoginApi.generateToken();
        retornoToken.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }

                // Models are only requested when the earlier check enabled them. An empty list or
                // failed reply leaves any previous adapter on the spinner.
                if (utilizaModeloOnu) {
                    modeloOnuLayout.setVisibility(View.VISIBLE);
                    Call<RetornoModeloOnu> retornoCall = ProvisionamentoApi.fetchModeloOnu(response.body().getToken(), fornecedor);

                    retornoCall.enqueue(new Callback<RetornoModeloOnu>() {
                        @Override
                        public void onResponse(Call<RetornoModeloOnu> call, Response<RetornoModeloOnu> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                List<ModeloOnu> modelosOnu = response.body().getResposta();
                                if (modelosOnu.size() > 0) {

                                    ArrayAdapter<ModeloOnu> adapterModeloOnu = new ArrayAdapter<>(
                                            activity,
                                            R.layout.layout_item_simples_spinner,
                                            modelosOnu
                                    );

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

    @OnClick(R.id.voltarTesteConexao)
    public void voltarTesteConexaoEvent() {
        // Leaving the connection check clears its flag and returns to the first card through
        // FechSupRadioVisibility.setCardsVisibility.
        verificandoConexao = false;
        FechSupFibraViews.updateFibraCards(VISIBLE, GONE, GONE, GONE, GONE, GONE,
                GONE, GONE, GONE, GONE, GONE, GONE, GONE);
    }

    @OnClick(R.id.avancarTesteConexao)
    public void avancarTesteConexaoEvent() {
        verificandoConexao = false;
        // Required photos not yet sent come next, with tirandoFoto set so a rebuild returns to
        // them. Otherwise movement rules decide the next card.
        if (fechamentoSelecionado.getImagensConclusaoVisita() && !etapas.getAnexarImagem()) {
            tirandoFoto = true;
            FechSupFibraViews.updateFibraCards(GONE, GONE, VISIBLE, GONE, GONE, GONE,
                    GONE, GONE, GONE, GONE, GONE, GONE, GONE);
        } else {
            proximaEtapa();
        }
    }

    @OnClick(R.id.verficarNovamente)
    public void verificarNovamenteEvent() {
        // Shows the test layout again and hides the retry and back buttons. The flag makes
        // atualizarFluxoFechamento reopen this card.
        getTesteConexaoLayout().setVisibility(VISIBLE);
        getBotaoVerificarNovamente().setVisibility(GONE);
        voltarVerificaConexao.setVisibility(GONE);
        verificandoConexao = true;
    }

    @OnClick(R.id.voltarImagem)
    public void voltarImagemEvent() {
        // Back from photos goes to slot ten for closings that are not concluded, or to the first
        // card for concluded ones.
        if (!FechamentoHelper.isSolucionado(fechamentoSelecionado)) {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                    VISIBLE, GONE, GONE, GONE);
        } else {
            FechSupFibraViews.updateFibraCards(VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                    GONE, GONE, GONE);
        }
        tirandoFoto = false;
    }

    @OnClick(R.id.avancarImagem)
    public void avancarImagemEvent() {
        // Checks that every type the closing requires appears among the added photos.
        // Required-and-satisfied with files, or not-required with files, uploads through
        // ImagemService with the button hidden and the upload dialog shown. Required but missing a
        // type shows a message.
        boolean permitido = FileUtil.possuiTiposObrigatorios(fechamentoSelecionado.getImagensFechamento(), tiposImagensAdicionados);
        if (fechamentoSelecionado.getImagensConclusaoVisita() && permitido) {
            if (arquivosImagem.size() > 0) {
                avancarImagem.setVisibility(GONE);
                alertaAnexarImagens.show();
                new PhotoSendTask(this, login, atendimentoAtual, arquivosImagem).execute();
            } else {
                // Required photos are satisfied but none are attached, so there is nothing to
                // upload.
                proximaEtapa();
            }
        } else if (fechamentoSelecionado.getImagensConclusaoVisita() && !permitido) {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.voce_deve_todos_tipos_imagens));
        } else if (!fechamentoSelecionado.getImagensConclusaoVisita() && arquivosImagem.size() > 0) {
            avancarImagem.setVisibility(GONE);
            alertaAnexarImagens.show();
            new PhotoSendTask(this, login, atendimentoAtual, arquivosImagem).execute();
        } else if (!fechamentoSelecionado.getImagensConclusaoVisita()) {
            tirandoFoto = false;
            if (FechamentoHelper.isSolucionado(fechamentoSelecionado)) {
                proximaEtapa();
            } else {
                atualizarPreview();
                FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                        GONE, VISIBLE, GONE, GONE);
            }

        } else {
            atualizarPreview();
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                    GONE, VISIBLE, GONE, GONE);
        }
    }

    @OnClick(R.id.voltarEquipamento)
    public void voltarEquipamentoEvent() {
        // With an optional equipment rule, back returns to the yes-or-no question. With a
        // mandatory rule there was no question, so it goes to the initial card.
        if (atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.OPCIONAL.name())) {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                    GONE, GONE);
        } else {
            mostrarEtapaInicial();
        }
    }

    @OnClick(R.id.avancarEquipamento)
    public void avancarEquipamentoEvent() {
        // At least one equipment is required unless the visit already has a DocEntry.
        if (equipamentosMovimentacao.size() < 1 && atendimentoAtual.getDocEntry() == null) {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.movimentacao_equipamento_alert));
        } else {
            dadosFechamento.setMovimentaEquipamento(true);

            // After equipment, the material rule is checked, then the customer equipment rule,
            // with the same SIM-list or question-card choice as proximaEtapa. Example: material
            // NAO and customer equipment SIM opens slot nine and starts loading customer
            // equipment.
            if (!atendimentoAtual.getMovimentaEstoqueAtendimento() ||
                    atendimentoAtual.getRegraMovimentacao().getMovimentaMaterial().
                            equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (!atendimentoAtual.getMovimentaEstoqueAtendimento() ||
                        atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente()
                                .equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                            VISIBLE, GONE, GONE, GONE);
                } else {
                    if (atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente().
                            equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                        dadosFechamento.setMovimentaEquipamentoCliente(true);
                        abrirMovimentacaoEquipamentoCliente();
                        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                                VISIBLE, GONE, GONE, GONE, GONE);
                    } else {
                        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE,
                                GONE, GONE, GONE, GONE, GONE);
                    }
                }
            } else {
                if (atendimentoAtual.getRegraMovimentacao().getMovimentaMaterial().
                        equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaMaterial(true);
                    abrirMovimentacaoMaterial();
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE,
                            GONE, GONE, GONE, GONE, GONE);
                } else {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE,
                            GONE, GONE, GONE, GONE, GONE);
                }
            }
        }
    }

    @OnClick(R.id.voltarMaterial)
    public void voltarMaterialEvent() {
        // An optional material rule returns to its question. Otherwise back goes to the equipment
        // step when equipment moves, or to the initial card.
        if (atendimentoAtual.getRegraMovimentacao().getMovimentaMaterial().
                equalsIgnoreCase(OpcaoSimNao.OPCIONAL.name())) {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE,
                    GONE, GONE);
        } else {
            if (!atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamento().
                    equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                mostrarEtapaEquipamento();
            } else {
                mostrarEtapaInicial();
            }
        }
    }

    @OnClick(R.id.avancarMaterial)
    public void avancarMaterialEvent() {
        if (atendimentoAtual.getMovimentaEstoqueAtendimento()) {
            // At least one material is required unless the visit already has a DocEntry. The
            // customer equipment rule then decides the next card.
            if (materiaisMovimentacao.size() < 1 && atendimentoAtual.getDocEntry() == null) {
                Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.movimentacao_material_alert));
            } else {
                if (!atendimentoAtual.getMovimentaEstoqueAtendimento() ||
                        atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente()
                                .equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE
                            , GONE, GONE, GONE);
                } else {
                    if (atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente().
                            equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                        dadosFechamento.setMovimentaEquipamentoCliente(true);
                        abrirMovimentacaoEquipamentoCliente();
                        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                                VISIBLE, GONE, GONE, GONE, GONE);
                    } else {
                        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE,
                                GONE, GONE, GONE, GONE, GONE);
                    }
                }
            }
        } else {
            Functions.DialogPers(this, "Atendimento marcado para não movimentar estoque.", "Entendi");
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE,
                    GONE, GONE);
        }
    }

    private void enviarOrdemTipoServico() {
        // Upgrade and downgrade visits look up equipment on the old contract, other visits on the
        // current one. SAP logins also pass the customer code, and each service receives this
        // activity to deliver its result.
        if (atendimentoAtual.getTipoServico()
                .equalsIgnoreCase(TipoServico.UPGRADE_DOWNGRADE.getValor())) {
            if (login.getIntegraSap()) {
                EquipamentoClienteService.buscarEquipamentosSap(this, login, atendimentoAtual.getCodCliente(),
                        atendimentoAtual.getCodContratoAntigo());
            } else {
                EquipamentoClienteService.buscarEquipamentos(atendimentoAtual.getCodContratoAntigo(), this);
            }
        } else {
            if (login.getIntegraSap()) {
                EquipamentoClienteService.buscarEquipamentosSap(this, login, atendimentoAtual.getCodCliente(),
                        atendimentoAtual.getCodContrato());
            } else {
                EquipamentoClienteService.buscarEquipamentos(atendimentoAtual.getCodContrato(), this);
            }
        }
    }

    @OnClick(R.id.voltarObservacaoFechamento)
    public void voltarObservacaoFechamentoEvent() {
        // Only concluded closings go back through movements. The walk is reversed: customer
        // equipment if that rule is not NAO, then materials, then equipment, else the initial
        // card. mostrarEtapa* helpers pick the list or the question from the stored choices.
        if (FechamentoHelper.isSolucionado(fechamentoSelecionado)) {
            if (!atendimentoAtual.getMovimentaEstoqueAtendimento()
                    || atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente().
                    equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (!atendimentoAtual.getMovimentaEstoqueAtendimento()
                        || atendimentoAtual.getRegraMovimentacao().getMovimentaMaterial().
                        equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    if (!atendimentoAtual.getMovimentaEstoqueAtendimento()
                            || atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamento().
                            equalsIgnoreCase(OpcaoSimNao.NAO.name())) { // Sem Estoque
                        mostrarEtapaInicial();
                    } else { // Com Equipamento
                        mostrarEtapaEquipamento();
                    }
                } else {
                    mostrarEtapaMaterial();
                }
            } else {
                mostrarEtapaEquipamentoCliente();
            }
        }
    }

    @OnClick(R.id.avancarObservacaoFechamento)
    public void avancarObservacaoFechamentoEvent() {
        // An observation is mandatory. The untrimmed text is saved.
        if (obsFechamentoInsCon.getText().toString().trim().equals("")) {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.deve_fornecer_observacao));
        } else {
            dadosFechamento.setObservacao(obsFechamentoInsCon.getText().toString());
            salvarDadosFechamento();
            // Concluded closings go to the preview. Others go to photos when required ones are
            // unsent, otherwise to the preview.
            if (FechamentoHelper.isSolucionado(fechamentoSelecionado)) {
                atualizarPreview();
                FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                        GONE, VISIBLE, GONE, GONE);
            } else {
                if (!etapas.getAnexarImagem() && fechamentoSelecionado.getImagensConclusaoVisita()) {
                    tirandoFoto = true;
                    voltarImagem.setVisibility(VISIBLE);
                    FechSupFibraViews.updateFibraCards(GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, GONE, GONE, GONE);
                } else {
                    atualizarPreview();
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, VISIBLE, GONE, GONE);
                }
            }
        }
    }

    @OnClick(R.id.voltarPreviewFechamento)
    public void voltarPreviewFechamentoEvent() {
        // Back from the preview returns to slot ten for concluded closings. Otherwise it returns
        // to photos while they are unsent, or to slot ten.
        if (FechamentoHelper.isSolucionado(fechamentoSelecionado)) {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                    VISIBLE, GONE, GONE, GONE);
        } else {
            if (!etapas.getAnexarImagem()) {
                tirandoFoto = true;
                voltarImagem.setVisibility(VISIBLE);
                FechSupFibraViews.updateFibraCards(GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE,
                        GONE, GONE, GONE, GONE);
            } else {
                FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                        VISIBLE, GONE, GONE, GONE);
            }
        }
    }

    @OnClick(R.id.avancarPreviewFechamento)
    public void avancarPreviewFechamentoEvent() {
        // Functions.permitidoAvancarCobranca decides from the closing's charge and solved flags,
        // the selected charge text and whether the visit emits unproductive charges. Only then is
        // confirmation asked, and confirming saves through salvarMapeamento.
        if (Functions.permitidoAvancarCobranca
                (
                        fechamentoSelecionado.getGeraCobrancaVisita(), fechamentoSelecionado.isSolucionado(),
                        cobrancaServico.getSelectedItem().toString(), atendimentoAtual.isEmiteCobrancaVisitaImprodutiva()
                )) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.confirmar_dados));
            builder.setMessage(getString(R.string.confrimar_dados_fechamento))
                    .setPositiveButton(getString(R.string.confirmar), (dialog, which) -> onConfirmarFechamento(dialog, which))
                    .setNegativeButton(getString(R.string.cancelar), (dialog, which) -> {
                    });
            builder.create().show();
        } else {
            Functions.alertInfor(drawer, "Deve informar se o atendimento vai gerar cobrança.");
        }
    }

    private void onConfirmarFechamento(DialogInterface dialog, int which) {
        salvarMapeamento();
    }

    @OnClick(R.id.assinarNovamente)
    public void assinarNovamenteEvent() {
        // A new signature is only requested when none is active.
        if (!assinaturaAtiva) {
            AssinaturaUtils.solicitarAssinatura(this, atendimentoAtual.getCodAtendimento());
        }
    }

    @OnClick(R.id.finalizarAtendimento)
    public void finalizarAtendimentoEvent() {
        // Requires a signature file. The upload dialog stays open while FechamentoService sends
        // it.
        if (assinado) {
            alertaAnexarAssinatura.show();
            ServicoSincronizacao.enviarAssinatura(this, login, atendimentoAtual, arquivoAssinatura);
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.deve_assinar_finalizar_atendimento));
        }
    }

    @OnClick(R.id.confirmarCaixa)
    public void confirmarCaixaEvent() {
        // Confirmation needs a non-blank box description. Confirming only changes the icons and
        // caixaConfirmada.
        if (!atendimentoAtual.getDadosMapeamento().getDescricaoCaixa().trim().equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.confirma_caixa));
            builder.setMessage(String.format("Confirma que a caixa escolhida é: '%s'",
                    atendimentoAtual.getDadosMapeamento().getDescricaoCaixa()))
                    .setPositiveButton(getString(R.string.confirmar), (dialog, which) -> onConfirmarCaixa(dialog, which))
                    .setNegativeButton(getString(R.string.cancelar), null);
            builder.create();
            builder.show();
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.validar_caixa_msg));
        }
    }

    private void onConfirmarCaixa(DialogInterface dialog, int id) {
        confirmadoCaixa.setVisibility(View.VISIBLE);
        confirmarCaixa.setVisibility(View.GONE);
        caixaConfirmada = true;
    }

    @OnClick(R.id.confirmarSaida)
    public void confirmarSaidaEvent() {
        if (!atendimentoAtual.getDadosMapeamento().getDescricaoSaida().trim().equals("")) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.confirmacao_saida));
            builder.setMessage(String.format("Confirma que a saida escolhida é: '%s'",
                    atendimentoAtual.getDadosMapeamento().getDescricaoSaida()))
                    .setPositiveButton(getString(R.string.confirmar), (dialog, which) -> onConfirmarSaida(dialog, which))
                    .setNegativeButton(getString(R.string.cancelar), null);
            builder.create();
            builder.show();
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), "Não possui Saida, Adicione uma saida no Alterar Caixa.");
        }
    }

    private void onConfirmarSaida(DialogInterface dialog, int id) {
        confirmadoSaida.setVisibility(View.VISIBLE);
        confirmarSaida.setVisibility(View.GONE);
        // Confirming the output stores its code in the closing. For OZ_MAP mappings it also stores
        // the port number, and for Connect Master the three ids, then saves.
        dadosFechamento.setCodSaida(atendimentoAtual.getDadosMapeamento().getCodSaida());

        if (atendimentoAtual.getDadosMapeamento().getIntegradoraMapeamento() != null &&
                atendimentoAtual.getDadosMapeamento().getIntegradoraMapeamento().equals("OZ_MAP")) {
            dadosFechamento.getMapeamentoOzMap().setNumeroPorta(atendimentoAtual.getDadosMapeamento().getNumeroPorta());
        }

        if (atendimentoAtual.getDadosMapeamento().isIntegraConnectMaster()) {
            dadosFechamento.setIdLocationCM(atendimentoAtual.getDadosMapeamento().getIdLocationCM());
            dadosFechamento.setIdComponenteCM(atendimentoAtual.getDadosMapeamento().getIdComponenteCM());
            dadosFechamento.setIdPortaComponenteCM(atendimentoAtual.getDadosMapeamento().getIdPortaComponenteCM());
        }
        saidaConfirmada = true;
        salvarDadosFechamento();
    }

    @OnClick(R.id.abrirLeitor)
    public void abrirLeitorEvent() {
        // The result arrives in onActivityResult. With lendoCodigoMovimentacao false it fills the
        // ONU MAC field.
        BarcodeScanner.scanBarcode(this);
    }

    @OnClick(R.id.adicionaEquipamento)
    public void adicionaEquipamentoEvent() {
        // Needs both a selection and non-blank autocomplete text. The stored equipment is re-read
        // by technician and product code, so the object added comes from the local store, not the
        // autocomplete.
        if (equipamentoSelecionado != null && !equipamentosAutoComplete.getText().toString().trim().equals("")) {
            Long selecionado = equipamentoSelecionado.getCodProduto();
            Equipamento equipamento = EquipamentoDao.findByProdutoTecnico(login.getCodTecnico(), selecionado);
            if (equipamento != null) {
                boolean permiteVariasMovMesmoTipoEquip =
                        atendimentoAtual.getRegraMovimentacao().isPermiteVariasMovMesmoTipoEquip();
                // Functions.validaMovimentacaoEquipamento decides whether another equipment can be
                // added. A refusal shows a message only when several moves of the same type are
                // disallowed.
                boolean permitido = Functions.validaMovimentacaoEquipamento(equipamento, equipamentosMovimentacao,
                        permiteVariasMovMesmoTipoEquip, login.getIntegraSap());
                if (permitido) {
                    equipamentosMovimentacao.add(equipamento);
                    limparSelecaoAutocomplete(equipamentoSelecionado);
                } else if (!permiteVariasMovMesmoTipoEquip) {
                    Functions.DialogPers(this, getString(R.string.nao_permitido_mov_equipamento_tipo),
                            getString(R.string.btn_ok));
                }
            }
            // The list adapter is refreshed after every attempt, including refused ones.
            EquipamentoMovimentacaoAdapter adapter =
                    (EquipamentoMovimentacaoAdapter) Objects.requireNonNull(equipamentosLista.getAdapter());
            adapter.atualizarLista(equipamentosMovimentacao);
            adapter.notifyDataSetChanged();
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.voce_deve_selecionar_equipamento_primeiro));
        }
    }

    @OnClick(R.id.selecionarMaterial)
    public void selecionarMaterialEvent() {
        // Materials for SAP logins are picked through SelecaoMaterialSap, filtered by the
        // technician's SAP branch.
        SelecionarMaterialUtils.abrir(this, atendimentoAtual.getFilialSapTecnico());
    }

    @OnClick(R.id.abrirLeitorMovEquip)
    public void abrirLeitorMovEquipEvent() {
        // Marks the next scan as an equipment lookup by MAC.
        lendoCodigoMovimentacao = true;
        BarcodeScanner.scanBarcode(this);
    }

    private void abrirCamera(String tipoImagem) {
        // The flag is set even when no camera app exists or the file cannot be created. In those
        // cases nothing is appended.
        tirandoFoto = true;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = FileUtil.criarArquivoImagem(this, tipoImagem, atendimentoAtual.getCodContrato());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                Uri imageUri = FileProvider.getUriForFile(getApplicationContext(),
                        String.format(TextoPadrao.PROVIDER.getValor(),
                                getApplicationContext().getPackageName()), photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The file and its type are appended before the camera starts, at index
                // totalImagens. onActivityResult either keeps them or removes that index when the
                // shot is cancelled or fails.
                arquivosImagem.add(new ArquivoImagem(photoFile, tipoImagem));
                tiposImagensAdicionados.add(tipoImagem);
                startActivityForResult(takePictureIntent, TipoCaptura.FOTO.getCodigo());
            }
        }
    }

    private void abrirDialogSelecaoImagem() {
        Dialog imageDialog = new Dialog(this);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_selecionar_imagem, null);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);

        List<RadioButton> radioButtons = new ArrayList<>();
        // One radio button per type. Types the closing requires get an obligatory marker, which
        // the click handlers strip off again to recover the plain type.
        for (String tipo : tiposImagens) {
            RadioButton radioButton = new RadioButton(this);
            if (fechamentoSelecionado.getImagensFechamento() != null && fechamentoSelecionado.getImagensFechamento().size() > 0) {
                if (fechamentoSelecionado.getImagensFechamento().contains(tipo)) {
                    radioButton.setText(String.format("%s (*OBRIGATÓRIO)", tipo));
                } else {
                    radioButton.setText(tipo);
                }
            } else {
                radioButton.setText(tipo);
            }
            // RadioGroup gives each added child without an id a generated one, which the
            // checked-id comparisons below rely on.
            radioGroup.addView(radioButton);
            radioButtons.add(radioButton);
        }

        dialogView.findViewById(R.id.galeria).setOnClickListener(view -> {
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
                tipoImagemSelecionada = texto.trim().equals("") ? "PADRAO" : texto.trim();

                // The gallery option offers a content picker with the media-store pick intent as
                // an extra choice. The chosen type waits in tipoImagemSelecionada for the result.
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
        });

        dialogView.findViewById(R.id.tirarFoto).setOnClickListener(view -> {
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
                abrirCamera(texto.trim().equals("") ? "PADRAO" : texto.trim());
                imageDialog.dismiss();
            } else {
                Functions.alertInfor(radioGroup, getString(R.string.deve_selecionar_tipo_foto));
            }
        });

        dialogView.findViewById(R.id.cancelar).setOnClickListener(v -> imageDialog.dismiss());
        imageDialog.setContentView(dialogView);

        if (imageDialog.getWindow() == null) {
            throw new AssertionError();
        }
        imageDialog.getWindow().setBackgroundDrawable(getResources().
                getDrawable(R.drawable.cinza_translucido));

        // The dialog is stretched to the full display size, the same way as the other full-screen
        // dialogs here.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        imageDialog.getWindow().setLayout(size.x, size.y);

        imageDialog.show();
    }

    @OnClick(R.id.addImageDocumento)
    public void addImageDocumentoEvent(View view) {
        // All four permissions must already be granted before the type dialog opens. Otherwise
        // they are requested with code 1, and since this class does not override
        // onRequestPermissionsResult, the technician taps again after granting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            abrirDialogSelecaoImagem();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET}, 1);
        }
    }

    @OnClick(R.id.alterarCaixa)
    public void alterarCaixaEvent() {
        // true opens the chooser in alter mode, so the later search goes to buscarCaixasAlterar.
        mostrarOpcoesCaixa(true);
    }

    public void buscarCaixasAlterar(boolean isErro) {
        // The loading dialog must have been set through setDialogCarregandoCaixa. Every result path
        // below dismisses it.
        alertaObtendoCaixa.show();

        if ((atendimentoAtual.getEnderecoContrato().getLatitude() == null ||
                atendimentoAtual.getEnderecoContrato().getLatitude().isEmpty()) &&
                (atendimentoAtual.getEnderecoContrato().getLongitude() == null ||
                        atendimentoAtual.getEnderecoContrato().getLongitude().isEmpty())) {
            if (ultimaLocalizacao != null) {
                atendimentoAtual.getEnderecoContrato().setLatitude(
                        String.format("%s", ultimaLocalizacao.getLatitude()));
                atendimentoAtual.getEnderecoContrato().setLongitude(
                        String.format("%s", ultimaLocalizacao.getLongitude()));
                salvarAtendimento();
            }
        }
        // With isErro true the device's last location always replaces the contract coordinates
        // before searching. The technician option starts here directly, while the customer option
        // falls back here after an empty or failed search.
        if (isErro) {
            if (ultimaLocalizacao != null) {
                atendimentoAtual.getEnderecoContrato().setLatitude(
                        String.format("%s", ultimaLocalizacao.getLatitude()));
                atendimentoAtual.getEnderecoContrato().setLongitude(
                        String.format("%s", ultimaLocalizacao.getLongitude()));
                salvarAtendimento();
            }
        }

        Call<CaixasApi> request = AtendimentoApi.fetchCaixas(new CaixaRequest(
                login,
                atendimentoAtual.getEnderecoContrato().getLatitude(),
                atendimentoAtual.getEnderecoContrato().getLongitude(),
                atendimentoAtual.getIdTipoContrato(),
                atendimentoAtual.getCondominioCM()
        ));
        if (request != null) {
            request.enqueue(new Callback<CaixasApi>() {
                @Override
                public void onResponse(@NonNull final Call<CaixasApi> call, @NonNull final Response<CaixasApi> response) {
                    if (response.isSuccessful()) {
                        CaixasApi caixasApi = response.body();
                        if (caixasApi != null && caixasApi.getCaixas().size() > 0) {
                            // Ordena as saídas de cada caixa pelo número, em ordem crescente
                            if (atendimentoAtual.getDadosMapeamento().isIntegraConnectMaster()) {
                                // For Connect Master the outputs of each box are sorted by the
                                // number after the first space. Example: "Saida 10" comes after
                                // "Saida 2". A description that does not parse ends sorting
                                // silently.
                                try {
                                    for (Caixa caixa : caixasApi.getCaixas()) {
                                        Collections.sort(caixa.getSaidas(), (o1, o2) -> {
                                            Long id1 = Long.parseLong(o1.getDescricaoSaida().split(" ")[1]);
                                            Long id2 =
                                                    Long.parseLong(o2.getDescricaoSaida().split(" ")[1]);
                                            return id1.compareTo(id2);
                                        });
                                    }
                                } catch (Exception e) {
                                }
                            }
                            caixas = caixasApi.getCaixas();
                            mostrarDialogAlterarCaixa();
                        } else {
                            alertaObtendoCaixa.dismiss();
                            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_ha_caixa_disponivel_proxima));
                            // Only the first attempt retries, with isErro true, so at most two
                            // searches run per request.
                            if (!isErro) {
                                buscarCaixasAlterar(true);
                            }
                        }
                    } else {
                        alertaObtendoCaixa.dismiss();
                        Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
                        if (!isErro) {
                            buscarCaixasAlterar(true);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull final Call<CaixasApi> call, @NonNull final Throwable t) {
                    t.printStackTrace();
                    Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
                    alertaObtendoCaixa.dismiss();
                    if (!isErro) {
                        buscarCaixasAlterar(true);
                    }
                }
            });
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
            alertaObtendoCaixa.dismiss();
            if (!isErro) {
                buscarCaixasAlterar(true);
            }
        }


    }

    private void mostrarDialogAlterarCaixa() {

        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_alterar_caixa, null);

        Spinner caixaNova = (Spinner) layout.findViewById(R.id.caixaNova);
        Spinner saidaNova = (Spinner) layout.findViewById(R.id.saidaNova);
        Spinner motivo = (Spinner) layout.findViewById(R.id.motivo);
        EditText lacre = (EditText) layout.findViewById(R.id.lacre);
        EditText manutencao = (EditText) layout.findViewById(R.id.manutencao);
        TextInputLayout manutencaoLabel = layout.findViewById(R.id.manutencaoLabel);
        TextInputLayout lacreLabel = layout.findViewById(R.id.lacreLabel);
        Button alterar = (Button) layout.findViewById(R.id.alterar);
        Button cancelar = (Button) layout.findViewById(R.id.cancelar);
        Button reportar = (Button) layout.findViewById(R.id.reportar);
        ProgressBar reportarProgress = (ProgressBar) layout.findViewById(R.id.reportarProgress);
        manutencaoLabel.setVisibility(View.GONE);
        lacreLabel.setVisibility(View.GONE);


        ArrayAdapter<Caixa> adapterCaixa = new ArrayAdapter<>(
                this,
                R.layout.layout_item_simples_spinner,
                caixas
        );

        adapterCaixa.setDropDownViewResource(R.layout.layout_item_simples_spinner);
        caixaNova.setAdapter(adapterCaixa);

        // In this dialog the alter button shows only while the seal field has non-blank text.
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
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Choosing a box rebuilds the output spinner from that box. caixaSelecionada and
                // saidaSelecionada are shared fields that the confirm handler reads.
                caixaSelecionada = caixas.get(position);
                saidas = caixaSelecionada.getSaidas();
                ArrayAdapter<Saida> adapterSaida = new ArrayAdapter<>(
                        FechSupFibraActivity.this,
                        R.layout.layout_item_simples_spinner,
                        saidas
                );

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

        ArrayAdapter<Justificativa> adapterTipoFechamento = new ArrayAdapter<>(
                this,
                R.layout.layout_item_simples_spinner,
                justificativas
        );

        adapterTipoFechamento.setDropDownViewResource(R.layout.layout_item_simples_spinner);
        motivo.setAdapter(adapterTipoFechamento);
        motivo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                justificativaSelecionada = justificativas.get(position);
                // An ERRO reason asks for the wrong seal and hides alter until it is typed. A
                // MANUTENCAO reason asks for a description and offers reporting. Any other reason
                // allows altering straight away.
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
        cancelar.setOnClickListener(v -> dialog.dismiss());
        reportar.setOnClickListener(new ReportarManutencaoClickListener(this, manutencao, reportarProgress, reportar,
                layout, alterar, motivo));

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

    private void confirmarAlteracaoCaixa(EditText lacre, EditText manutencao, Dialog dialog, View v) {
        // The new box and output, including port number, are written into the visit's mapping.
        // Connect Master ids follow the box and output when integrated, otherwise the closing's
        // copies are cleared.
        atendimentoAtual.getDadosMapeamento().setCodCaixa(caixaSelecionada.getCodCaixa());
        atendimentoAtual.getDadosMapeamento().setDescricaoCaixa(caixaSelecionada.getDescricaoCaixa());
        atendimentoAtual.getDadosMapeamento().setCodSaida(saidaSelecionada.getCodSaida());
        atendimentoAtual.getDadosMapeamento().setDescricaoSaida(saidaSelecionada.getDescricaoSaida());
        atendimentoAtual.getDadosMapeamento().setNumeroPorta(saidaSelecionada.getNumeroPorta());

        if (atendimentoAtual.getDadosMapeamento().isIntegraConnectMaster()) {
            atendimentoAtual.getDadosMapeamento().setIdLocationCM(caixaSelecionada.getIdLocationCM());
            atendimentoAtual.getDadosMapeamento().setIdComponenteCM(caixaSelecionada.getCodCaixa());
            atendimentoAtual.getDadosMapeamento().setIdPortaComponenteCM(saidaSelecionada.getCodSaida());
        } else {
            dadosFechamento.setIdLocationCM(null);
            dadosFechamento.setIdComponenteCM(null);
            dadosFechamento.setIdPortaComponenteCM(null);
        }

        // O texto da justificativa é montado, mas não é utilizado
        String observacao = justificativaSelecionada.getDescricao() + " - " + (justificativaSelecionada.
                getTipo().equals(TextoPadrao.ERRO.getValor()) ?
                "Lacre Errado: " + lacre.getText().toString() : justificativaSelecionada.getTipo().
                equals(TextoPadrao.MANUTENCAO.getValor()) ?
                manutencao.getText().toString() : justificativaSelecionada.getTipo());

        // Both confirmations are reset, so the technician must confirm the new box and output
        // before the mapping step accepts it.
        confirmadoSaida.setVisibility(View.GONE);
        confirmarSaida.setVisibility(View.VISIBLE);
        confirmadoCaixa.setVisibility(View.GONE);
        confirmarCaixa.setVisibility(View.VISIBLE);
        saidaConfirmada = false;
        caixaConfirmada = false;
        salvarDadosFechamento();
        salvarAtendimento();
        // Refreshes the box and output descriptions on screen from the updated mapping.
        preencherDados();
        dialog.dismiss();
    }

    private void enviarRelatorioCaixa(EditText manutencao, ProgressBar reportarProgress, Button reportar,
                                      View layout, Button alterar, Spinner motivo, View v) {

        // A maintenance description is required. The button is disabled and the progress shown
        // while CaixaService reports it.
        if (!manutencao.getText().toString().trim().equals("")) {
            reportarProgress.setVisibility(View.VISIBLE);
            reportar.setEnabled(false);
            // The message is built from the current box and output, the text typed, the technician
            // and today's date.
            String mensagem = FechamentoHelper.buildErroCaixaMessage(
                    atendimentoAtual.getDadosMapeamento().getCodCaixa(),
                    atendimentoAtual.getDadosMapeamento().getDescricaoCaixa(),
                    atendimentoAtual.getDadosMapeamento().getCodSaida(),
                    atendimentoAtual.getDadosMapeamento().getDescricaoSaida(),
                    manutencao.getText().toString(),
                    login.getNomeTecnico(),
                    login.getUsuario(),
                    DateUtils.dataHoraAtualFormatada()
            );
            AberturaChamado temp = new AberturaChamado(
                    login,
                    mensagem,
                    login.getCodTecnico(),
                    atendimentoAtual.getDadosMapeamento().getCodSaida(),
                    atendimentoAtual.getIdTecnologia()
            );
            FechTransfEndFibraHelper.reportarOnu(layout, reportar, alterar, temp, motivo, manutencao,
                    reportarProgress);
        } else {
            Functions.alertInfor(layout, getString(R.string.motivo_manutencao));
        }
    }

    @OnClick(R.id.adicionaEquipamentoCliente)
    public void adicionaEquipamentoClienteEvent() {

        // The spinner's current item is used. Equipment with the same product code is not added
        // twice, but is always removed from the spinner.
        equipamentoClienteSelecionado = (Equipamento) equipamentoCliente.getSelectedItem();
        if (equipamentoClienteSelecionado != null) {
            boolean add = true;
            for (Equipamento equ : equipamentosClienteMovimentacao) {
                if (equ.getCodProduto().longValue() == equipamentoClienteSelecionado.getCodProduto().longValue()) {
                    add = false;
                    break;
                }
            }

            if (add) {
                equipamentosClienteMovimentacao.add(equipamentoClienteSelecionado);
            }
            removerDoAdapterCliente(equipamentoClienteSelecionado);
            equipamentoClienteSelecionado = null;
            EquipamentoClienteMovimentacaoAdapter adapter =
                    (EquipamentoClienteMovimentacaoAdapter) Objects.requireNonNull(equipamentosClienteLista.getAdapter());
            adapter.atualizarLista(equipamentosClienteMovimentacao);
            adapter.notifyDataSetChanged();
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.voce_deve_selecionar_equipamento_primeiro));
        }
    }

    @OnClick(R.id.voltarEquipamentoCliente)
    public void voltarEquipamentoClienteEvent() {
        // Leaving the customer equipment list clears its flag. An optional rule returns to the
        // question, otherwise back goes to the previous movement step that applies.
        movimentacaoEmAndamento = false;
        if (atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente().
                equalsIgnoreCase(OpcaoSimNao.OPCIONAL.name())) {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE,
                    GONE, GONE, GONE);
        } else {
            if (!atendimentoAtual.getRegraMovimentacao().getMovimentaMaterial().
                    equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                mostrarEtapaMaterial();
            } else {
                if (!atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamento().
                        equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    mostrarEtapaEquipamento();
                } else {
                    mostrarEtapaInicial();
                }
            }
        }
    }

    @OnClick(R.id.avancarEquipamentoCliente)
    public void avancarEquipamentoClienteEvent() {
        // Needs at least one customer equipment unless the visit has a DocEntry, then continues to
        // slot ten.
        if (equipamentosClienteMovimentacao.size() < 1 && atendimentoAtual.getDocEntry() == null) {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.movimentacao_equipamento_alert));
        } else {
            movimentacaoEmAndamento = false;
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                    VISIBLE, GONE, GONE, GONE);
        }
    }

    @OnClick(R.id.criarEquipamento)
    public void criarEquipamentoEvent() {
        // Marks customer equipment as in progress, so the photo step is not forced when the dialog
        // returns.
        tirandoFoto = false;
        movimentacaoEmAndamento = true;
        CadastraEquipamentoRetirada cadastraEquipamentoRetirada =
                CadastraEquipamentoRetirada.novaInstancia("Cadastra Equipamento",
                        this, login.getIntegraSap());
        cadastraEquipamentoRetirada.show(getSupportFragmentManager(), "CASAP");
    }

    public void adicionarEquipamentoCliente(Equipamento equipamentoCadastrado) {
        // Adds the equipment as given and refreshes the list.
        equipamentosClienteMovimentacao.add(equipamentoCadastrado);
        EquipamentoClienteMovimentacaoAdapter adapter =
                (EquipamentoClienteMovimentacaoAdapter) Objects.requireNonNull(equipamentosClienteLista.getAdapter());
        adapter.atualizarLista(equipamentosClienteMovimentacao);
        adapter.notifyDataSetChanged();
    }

    @OnTextChanged(value = R.id.lacre, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void lacreModeloEquipamentoChanged(CharSequence text) {
        // Bound to the seal field, but each change also saves the model text. Blank values are not
        // written, so clearing a field keeps the last saved value.
        if (!lacre.getText().toString().trim().equals("")) {
            dadosFechamento.setLacre(lacre.getText().toString());
            salvarDadosFechamento();
        }

        if (!modeloEquipamento.getText().toString().trim().equals("")) {
            dadosFechamento.getEquipamentoFornecedor().setModelo(modeloEquipamento.getText().toString());
            salvarDadosFechamento();
        }
    }

    private void adicionarAoAdapterCliente(Equipamento equipamento) {
        adapterEquipamentoCliente.add(equipamento);
    }

    private void preencherDados() {
        statusTecnico = StatusTecnicoCache.findById(atendimentoAtual.getCodAtendimento());
        // A missing status record is created with the current time but not saved here. The arrival
        // time shown is its start of activity.
        if (statusTecnico == null) {
            statusTecnico = new StatusTecnicoAtendimento(atendimentoAtual.getCodAtendimento(), DateUtils.dataAtual());
        }
        dataHoraChegada.setText(DateUtils.formatBrFull(statusTecnico.getInicioAtividade()));

        // Fields are filled only when empty, so what the technician typed survives the repeated
        // calls from onStart. The saved closing value is preferred over the visit's.
        if (lacre.getText().toString().trim().equals("")) {
            lacre.setText(dadosFechamento.getLacre() != null && !dadosFechamento.getLacre().trim().equals("") ?
                    dadosFechamento.getLacre() :
                    atendimentoAtual.getLacre() != null ? atendimentoAtual.getLacre() : "");
        }

        if (macOnuText.getText().toString().trim().equals("")) {
            macOnuText.setText(dadosFechamento.getMacOnu() != null ? dadosFechamento.getMacOnu() :
                    atendimentoAtual.getMac_onu() != null ? atendimentoAtual.getMac_onu() : "");
        }

        if (obsFechamentoInsCon.getText().toString().trim().equals("")) {
            String observacao = "";
            if (dadosFechamento.getObservacao() != null && !dadosFechamento.getObservacao().trim().equals("")) {
                observacao = dadosFechamento.getObservacao();
            } else if (atendimentoAtual.getObservacao() != null) {
                observacao = atendimentoAtual.getObservacao();
            }
            obsFechamentoInsCon.setText(observacao);
        }

        if (atendimentoAtual.getDadosMapeamento() != null) {
            descricaoCaixa.setText(atendimentoAtual.getDadosMapeamento().getDescricaoCaixa());
            descricaoSaida.setText(atendimentoAtual.getDadosMapeamento().getDescricaoSaida());
        }
    }

    private void preencherPreviewFechamento() {
        String equiCli = "";
        try {
            Fechamento fechamento = new Fechamento();
            // The saved closing is found by code, then the spinner index by matching description
            // text.
            for (Fechamento fech : atendimentoAtual.getFechamentos()) {
                if (fech.getCodFechamento().longValue() == dadosFechamento.getCodFechamento().longValue()) {
                    fechamento = fech;
                    break;
                }
            }

            int index = 0;

            while (index < tipoFechamento.getAdapter().getCount()) {
                if (tipoFechamento.getAdapter().getItem(index).toString().equals(fechamento.getDescricaoFechamento())) {
                    break;
                }
                index++;
            }
            tipoFechamento.setSelection(index);
            // The stored charge position is restored only for closings that generate a visit
            // charge. Both spinners are locked afterwards.
            if (fechamento.getGeraCobrancaVisita()) {
                cobrancaServico.setSelection(dadosFechamento.getPosicaoCobranca());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tipoFechamento.setEnabled(false);
        cobrancaServico.setEnabled(false);

        try {
            sinalPreview.setText(atendimentoAtual.getSinalONT() != null ? atendimentoAtual.getSinalONT().toString() : "");
            macOnuPreview.setText(dadosFechamento.getMacOnu());
            lacrePreview.setText(dadosFechamento.getLacre());
            anexarImagemPreview.setText((etapas.getAnexarImagem() ? TextoPadrao.SIM : TextoPadrao.NAO).getValor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Without SAP the saved movements hold only codes, so the lists are reloaded from the
            // local store. Material quantities are copied back by matching code. Example: a saved
            // entry with code 7 and quantity 3 sets quantity 3 on the material with code 7.
            if (!login.getIntegraSap()) {
                if (dadosFechamento.getMovimentacaoEquipamentos() != null) {
                    long[] codProdutos = new long[dadosFechamento.getMovimentacaoEquipamentos().size()];
                    for (int i = 0; i < codProdutos.length; i++) {
                        if (((MovimentacaoEquipamento) dadosFechamento.getMovimentacaoEquipamentos().get(i)).getCodEquipamento() != null) {
                            codProdutos[i] = ((MovimentacaoEquipamento) dadosFechamento.getMovimentacaoEquipamentos().get(i)).getCodEquipamento();
                        }
                    }
                    equipamentosMovimentacao = EquipamentoDao.listByCodProdutos(codProdutos);
                }

                if (dadosFechamento.getMovimentacaoMateriais() != null) {
                    long[] codMateriaiss = new long[dadosFechamento.getMovimentacaoMateriais().size()];
                    for (int i = 0; i < codMateriaiss.length; i++) {
                        codMateriaiss[i] = ((MovimentacaoMaterial) dadosFechamento.getMovimentacaoMateriais().get(i)).getCodMaterial();
                    }
                    materiaisMovimentacao = MaterialDao.listByCodigos(codMateriaiss);
                    for (Material mat : materiaisMovimentacao) {
                        for (MovimentacaoMaterial temp : dadosFechamento.getMovimentacaoMateriais()) {
                            if (temp.getCodMaterial().longValue() == mat.getCodMaterial().longValue()) {
                                mat.setQuantidadeMaterial(temp.getQtdeMaterial());
                                break;
                            }
                        }
                    }
                }
            } else {
                // With SAP the closing already holds full objects, which replace the list fields
                // directly.
                if (dadosFechamento.getEquipamentos() != null) {
                    equipamentosMovimentacao = dadosFechamento.getEquipamentos();
                }
                if (dadosFechamento.getMateriais() != null) {
                    materiaisMovimentacao = dadosFechamento.getMateriais();
                }
            }

            String equi = "";
            String mat = "";

            for (Equipamento equipamento : equipamentosMovimentacao) {
                equi = equi.concat(String.format("%s \n", equipamento.toString()));
            }

            for (Material material : materiaisMovimentacao) {
                mat = mat.concat(String.format("%s \n", material.toString()));
            }

            // Without SAP, customer equipment is previewed only as product codes.
            if (login.getIntegraSap()) {
                equipamentosClienteMovimentacao = dadosFechamento.getEquipamentosCliente();
            } else {
                if (dadosFechamento.getMovimentacaoEquipamentosCliente() != null) {
                    for (MovimentacaoEquipamento equipamento : dadosFechamento.getMovimentacaoEquipamentosCliente()) {
                        equiCli = equiCli.concat(String.format("%s \n", equipamento.getCodEquipamento()));
                    }
                }
            }

            equipamentosPreview.setText(equi);
            materiaisPreview.setText(mat);
            equipamentosClientePreview.setText(equiCli);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            observacaoPreview.setText(dadosFechamento.getObservacao());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void verificarCaixaSaida() {
        // Condominiums, and visits without a reserved output, count as confirmed and hide the box
        // controls.
        if (atendimentoAtual.getReservaSaida()) {
            if (atendimentoAtual.getEnderecoContrato().isCondominio()) {
                confirmadoSaida.setVisibility(View.VISIBLE);
                confirmarSaida.setVisibility(View.GONE);
                confirmadoCaixa.setVisibility(View.VISIBLE);
                confirmarCaixa.setVisibility(View.GONE);
                alterarCaixa.setVisibility(View.GONE);
                saidaConfirmada = true;
                caixaConfirmada = true;
            } else {
                // Without a box or output description the confirm buttons are hidden and
                // alterarCaixa is rebound to add one. A concluded closing that is unsigned and
                // pending asks whether to add a mapping.
                if (atendimentoAtual.getDadosMapeamento().getDescricaoCaixa() == null ||
                        atendimentoAtual.getDadosMapeamento().getDescricaoCaixa().trim().equals("") ||
                        atendimentoAtual.getDadosMapeamento().getDescricaoSaida() == null ||
                        atendimentoAtual.getDadosMapeamento().getDescricaoSaida().trim().equals("")) {
                    confirmarCaixa.setVisibility(View.INVISIBLE);
                    confirmarSaida.setVisibility(View.INVISIBLE);
                    alterarCaixa.setText(R.string.adicionar_caixa);
                    alterarCaixa.setOnClickListener(view -> onAdicionarMapeamento(view));
                    if (!caixaConfirmada && !saidaConfirmada && FechamentoHelper.isSolucionado(fechamentoSelecionado) &&
                            !etapas.getAssinatura() && pendenteSemMapeamento) {
                        perguntarSemMapeamento();
                    }
                }
                else {
                    // A saved output code means confirmation already happened, so both flags are
                    // restored from it.
                    if (dadosFechamento.getCodSaida() != null) {
                        confirmadoSaida.setVisibility(View.VISIBLE);
                        confirmarSaida.setVisibility(View.GONE);
                        confirmadoCaixa.setVisibility(View.VISIBLE);
                        confirmarCaixa.setVisibility(View.GONE);
                        saidaConfirmada = true;
                        caixaConfirmada = true;
                    }
                }
            }
        } else {
            confirmadoSaida.setVisibility(View.VISIBLE);
            confirmarSaida.setVisibility(View.GONE);
            confirmadoCaixa.setVisibility(View.VISIBLE);
            confirmarCaixa.setVisibility(View.GONE);
            alterarCaixa.setVisibility(View.GONE);
            saidaConfirmada = true;
            caixaConfirmada = true;
        }
    }

    private void onAdicionarMapeamento(View view) {
        adicionarCaixa();
    }

    /**
     * Unlike preencherPreviewFechamento, this reads the live widgets and current lists, so it
     * reflects unsaved edits.
     */
    public void atualizarPreview() {
        String equi = "";
        String mat = "";
        String equiCli = "";
        try {
            caixaPreview.setText(descricaoCaixa.getText());
            saidaPreview.setText(descricaoSaida.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            macOnuPreview.setText(macOnu.getText());
            lacrePreview.setText(dadosFechamento.getLacre() != null ? dadosFechamento.getLacre() : lacre.getText());
            sinalPreview.setText(atendimentoAtual.getSinalONT() != null ? atendimentoAtual.getSinalONT().toString() : "");
            anexarImagemPreview.setText((etapas.getAnexarImagem() ? TextoPadrao.SIM : TextoPadrao.NAO).getValor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (Equipamento equipamento : equipamentosMovimentacao) {
                equi = equi.concat(String.format("%s \n", equipamento.toString()));
            }

            for (Material material : materiaisMovimentacao) {
                mat = mat.concat(String.format("%s \n", material.toString()));
            }

            for (Equipamento equipamento : equipamentosClienteMovimentacao) {
                equiCli = equiCli.concat(String.format("%s \n", equipamento.toString()));
            }

            equipamentosPreview.setText(equi);
            materiaisPreview.setText(mat);
            equipamentosClientePreview.setText(equiCli);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            observacaoPreview.setText(obsFechamentoInsCon.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mostrarPreviewFinalizacao() {
        // Public entry that shows the preview in submit mode, with the back button hidden.
        preencherPreviewFechamento();
        FechSupFibraViews.setPreviewButtonText(getString(R.string.finalziar_atendimento));
        avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
        avancarPreviewFechamento.setOnClickListener(view -> onFinalizarPreviewClick(view));
        voltarPreviewFechamento.setVisibility(GONE);
        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE,
                GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE);
    }

    private void onFinalizarPreviewClick(View view) {
        enviarFechamento();
    }

    private void perguntarSemMapeamento() {
        // Only closings that validate the mapping ask. Yes opens the same box source chooser in
        // add mode.
        if (fechamentoSelecionado.getValidaMapeamento()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.sem_mapeamento));
            builder.setMessage(getString(R.string.informa_sem_mapeamento))
                    .setPositiveButton(getString(R.string.sim), (dialog, which) -> onConfirmarSemMapeamento(dialog, which))
                    .setNegativeButton(getString(R.string.n_o), (dialog, which) -> {
                    });
            builder.create().show();
        }
    }

    private void onConfirmarSemMapeamento(DialogInterface dialog, int which) {
        adicionarCaixa();
    }

    private void adicionarCaixa() {
        mostrarOpcoesCaixa(false);
    }

    /**
     * Same search as buscarCaixasAlterar, including coordinate filling and the single retry with
     * the device location, but without sorting outputs.
     */
    private void buscarCaixasAdicionar(boolean isErro) {
        alertaObtendoCaixa.show();

        if ((atendimentoAtual.getEnderecoContrato().getLatitude() == null ||
                atendimentoAtual.getEnderecoContrato().getLatitude().isEmpty()) &&
                (atendimentoAtual.getEnderecoContrato().getLongitude() == null ||
                        atendimentoAtual.getEnderecoContrato().getLongitude().isEmpty())) {
            if (ultimaLocalizacao != null) {
                atendimentoAtual.getEnderecoContrato().setLatitude(
                        String.format("%s", ultimaLocalizacao.getLatitude()));
                atendimentoAtual.getEnderecoContrato().setLongitude(
                        String.format("%s", ultimaLocalizacao.getLongitude()));
                salvarAtendimento();
            }
        }
        if (isErro) {
            if (ultimaLocalizacao != null) {
                atendimentoAtual.getEnderecoContrato().setLatitude(
                        String.format("%s", ultimaLocalizacao.getLatitude()));
                atendimentoAtual.getEnderecoContrato().setLongitude(
                        String.format("%s", ultimaLocalizacao.getLongitude()));
                salvarAtendimento();
            }
        }

        Call<CaixasApi> request = AtendimentoApi.fetchCaixas(new CaixaRequest(
                login,
                atendimentoAtual.getEnderecoContrato().getLatitude(),
                atendimentoAtual.getEnderecoContrato().getLongitude(),
                atendimentoAtual.getIdTipoContrato(),
                atendimentoAtual.getCondominioCM()
        ));
        if (request != null) {
            request.enqueue(new Callback<CaixasApi>() {
                @Override
                public void onResponse(@NonNull final Call<CaixasApi> call, @NonNull final Response<CaixasApi> response) {
                    if (response.isSuccessful()) {
                        CaixasApi caixasApi = response.body();
                        if (caixasApi != null && caixasApi.getCaixas().size() > 0) {
                            caixas = caixasApi.getCaixas();
                            mostrarDialogAdicionarCaixa();
                        } else {
                            alertaObtendoCaixa.dismiss();
                            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_ha_caixa_disponivel_proxima));
                            if (!isErro) {
                                buscarCaixasAdicionar(true);
                            }
                        }
                    } else {
                        alertaObtendoCaixa.dismiss();
                        Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
                        if (!isErro) {
                            buscarCaixasAdicionar(true);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull final Call<CaixasApi> call, @NonNull final Throwable t) {
                    t.printStackTrace();
                    Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
                    alertaObtendoCaixa.dismiss();
                    if (!isErro) {
                        buscarCaixasAdicionar(true);
                    }
                }
            });
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.nao_foi_possivel_obter_caixas));
            alertaObtendoCaixa.dismiss();
            if (!isErro) {
                buscarCaixasAdicionar(true);
            }
        }


    }

    private void mostrarDialogAdicionarCaixa() {
        // Reuses the alter layout with reason, seal, maintenance and report controls hidden. There
        // is no text watcher, so the add button stays visible.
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

        ArrayAdapter<Caixa> adapterCaixa = new ArrayAdapter<>(
                this,
                R.layout.layout_item_simples_spinner,
                caixas
        );

        adapterCaixa.setDropDownViewResource(R.layout.layout_item_simples_spinner);
        caixaNova.setAdapter(adapterCaixa);
        caixaNova.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                caixaSelecionada = caixas.get(position);
                saidas = caixaSelecionada.getSaidas();
                ArrayAdapter<Saida> adapterSaida = new ArrayAdapter<>(
                        FechSupFibraActivity.this,
                        R.layout.layout_item_simples_spinner,
                        saidas
                );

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

        alterar.setOnClickListener(view -> confirmarAdicionarCaixa(dialog, view));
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

    private void confirmarAdicionarCaixa(Dialog dialog, View v) {
        // Writes the chosen box and output into the visit's mapping and saves. The confirm buttons
        // appear, but the confirmation flags are left for the technician to set.
        atendimentoAtual.getDadosMapeamento().setCodCaixa(caixaSelecionada.getCodCaixa());
        atendimentoAtual.getDadosMapeamento().setDescricaoCaixa(caixaSelecionada.getDescricaoCaixa());
        atendimentoAtual.getDadosMapeamento().setCodSaida(saidaSelecionada.getCodSaida());
        atendimentoAtual.getDadosMapeamento().setDescricaoSaida(saidaSelecionada.getDescricaoSaida());
        atendimentoAtual.getDadosMapeamento().setNumeroPorta(saidaSelecionada.getNumeroPorta());
        if (atendimentoAtual.getDadosMapeamento().isIntegraConnectMaster()) {
            atendimentoAtual.getDadosMapeamento().setIdLocationCM(caixaSelecionada.getIdLocationCM());
            atendimentoAtual.getDadosMapeamento().setIdComponenteCM(caixaSelecionada.getCodCaixa());
            atendimentoAtual.getDadosMapeamento().setIdPortaComponenteCM(saidaSelecionada.getCodSaida());
        }

        salvarAtendimento();
        preencherDados();
        confirmarCaixa.setVisibility(View.VISIBLE);
        confirmarSaida.setVisibility(View.VISIBLE);
        // After a box exists, the button switches to alter mode.
        alterarCaixa.setText(R.string.alterar_caixa);
        alterarCaixa.setOnClickListener(view -> onAlterarCaixaClick(view));
        dialog.dismiss();
    }

    private void onAlterarCaixaClick(View vs) {
        alterarCaixaEvent();
    }

    private void cancelarAdicaoCaixa(Dialog dialog, View v) {
        // Cancelling keeps the add mode and hides the confirm buttons, since there is still
        // nothing to confirm.
        confirmarCaixa.setVisibility(View.INVISIBLE);
        confirmarSaida.setVisibility(View.INVISIBLE);
        alterarCaixa.setText(R.string.adicionar_caixa);
        alterarCaixa.setOnClickListener(view -> onAdicionarCaixaClick(view));
        dialog.dismiss();
    }

    private void onAdicionarCaixaClick(View vs) {
        adicionarCaixa();
    }

    private void mostrarEtapaInicial() {
        // The start of the flow is photos when required ones are unsent. Otherwise it is slot two
        // for suppliers that provision, or the first card.
        if (fechamentoSelecionado.getImagensConclusaoVisita() && !etapas.getAnexarImagem()) {
            tirandoFoto = true;
            FechSupFibraViews.updateFibraCards(GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE,
                    GONE, GONE, GONE, GONE);
        } else {
            if (fornecedorSelecionado != null && fornecedorSelecionado.isProvisiona()) {
                FechSupFibraViews.updateFibraCards(GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE,
                        GONE, GONE, GONE, GONE, GONE);
            } else {
                FechSupFibraViews.updateFibraCards(VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                        GONE, GONE, GONE, GONE, GONE);
            }
        }
    }

    @OnClick(R.id.voltarTemMovimentacao)
    public void voltarTemMovimentacaoEvent() {
        mostrarEtapaInicial();
    }

    @OnClick(R.id.voltarTemMovimentacaoMaterial)
    public void voltarTemMovimentacaoMaterialEvent() {
        if (!atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamento().
                equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
            mostrarEtapaEquipamento();
        } else {
            mostrarEtapaInicial();
        }
    }

    @OnClick(R.id.voltarTemMovimentacaoEquiCliente)
    public void voltarTemMovimentacaoEquiClienteEvent() {
        if (!atendimentoAtual.getRegraMovimentacao().getMovimentaMaterial().
                equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
            mostrarEtapaMaterial();
        } else {
            if (!atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamento().
                    equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                mostrarEtapaEquipamento();
            } else {
                mostrarEtapaInicial();
            }
        }
    }

    @OnClick(R.id.avancarTemMovimentacao)
    public void avancarTemMovimentacaoEvent() {
        // Yes opens the equipment list. No stores false and continues with the material and then
        // customer rules. With nothing checked only the save runs.
        if (groupSimNao.getCheckedRadioButtonId() == simMov.getId()) {
            dadosFechamento.setMovimentaEquipamento(true);
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE,
                    GONE, GONE, GONE, GONE);
        } else if (groupSimNao.getCheckedRadioButtonId() == naoMov.getId()) {
            dadosFechamento.setMovimentaEquipamento(false);
            if (!atendimentoAtual.getRegraMovimentacao().getMovimentaMaterial().
                    equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimentoAtual.getRegraMovimentacao().getMovimentaMaterial().
                        equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaMaterial(true);
                    abrirMovimentacaoMaterial();
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE,
                            GONE, GONE, GONE);
                } else {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE,
                            GONE, GONE, GONE);
                }
            } else {
                dadosFechamento.setMovimentaMaterial(false);
                if (!atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente().
                        equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    if (atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente().
                            equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                        dadosFechamento.setMovimentaEquipamentoCliente(true);
                        abrirMovimentacaoEquipamentoCliente();
                        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                                VISIBLE, GONE, GONE, GONE, GONE);
                    } else {
                        FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE,
                                GONE, GONE, GONE, GONE, GONE);
                    }
                } else {
                    dadosFechamento.setMovimentaEquipamentoCliente(false);
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, VISIBLE, GONE, GONE, GONE);
                }
            }
        }
        salvarDadosFechamento();
    }

    @OnClick(R.id.avancarTemMovimentacaoMaterial)
    public void avancarTemMovimentacaoMaterialEvent() {
        // Any answer other than yes, including none, counts as no and moves on to the customer
        // equipment rule.
        if (groupSimNaoMaterial.getCheckedRadioButtonId() == simMovMaterial.getId()) {
            dadosFechamento.setMovimentaMaterial(true);
            abrirMovimentacaoMaterial();
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE,
                    GONE, GONE, GONE);
        } else {
            dadosFechamento.setMovimentaMaterial(false);
            if (!atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente().
                    equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimentoAtual.getRegraMovimentacao().getMovimentaEquipamentoCliente().
                        equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaEquipamentoCliente(true);
                    abrirMovimentacaoEquipamentoCliente();
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                            VISIBLE, GONE, GONE, GONE, GONE);
                } else {
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE,
                            GONE, GONE, GONE, GONE, GONE);
                }
            } else {
                dadosFechamento.setMovimentaEquipamentoCliente(false);
                FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                        VISIBLE, GONE, GONE, GONE);
            }
        }
        salvarDadosFechamento();
    }

    @OnClick(R.id.avancarTemMovimentacaoEquiCliente)
    public void avancarTemMovimentacaoEquiClienteEvent() {
        // Any answer other than yes ends the movements and goes to slot ten.
        if (groupSimNaoEquiCliente.getCheckedRadioButtonId() == simMovEquiCliente.getId()) {
            dadosFechamento.setMovimentaEquipamentoCliente(true);
            abrirMovimentacaoEquipamentoCliente();
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE,
                    GONE, GONE, GONE, GONE);
        } else {
            dadosFechamento.setMovimentaEquipamentoCliente(false);
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE,
                    GONE, GONE, GONE);
        }
        salvarDadosFechamento();
    }

    private void mostrarEtapaEquipamento() {
        // Back navigation uses the stored choices, so the list card appears only when the
        // technician chose or was required to move equipment.
        if (dadosFechamento.isMovimentaEquipamento()) {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE,
                    GONE, GONE, GONE);
        } else {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE,
                    GONE, GONE, GONE);
        }
    }

    private void mostrarEtapaMaterial() {
        if (dadosFechamento.isMovimentaMaterial()) {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE,
                    GONE, GONE, GONE);
        } else {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE,
                    GONE, GONE, GONE);
        }
    }

    private void mostrarEtapaEquipamentoCliente() {
        if (dadosFechamento.isMovimentaEquipamentoCliente()) {
            // Reopening the customer list sets the in-progress flag again.
            movimentacaoEmAndamento = true;
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE,
                    GONE, GONE, GONE, GONE);
        } else {
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, VISIBLE, GONE,
                    GONE, GONE, GONE, GONE);
        }
    }

    public void carregarEquipamentos(PatrimonioTecnico patrimonioTecnico) {
        if (equipamentosAutoComplete != null) {
            // When a patrimony is given, only equipment with a non-blank MAC is kept in
            // equipamentosTecnico for the ONU dialog. The autocomplete below still receives the
            // full list.
            if (patrimonioTecnico != null && patrimonioTecnico.getEquipamentos() != null) {
                List<Equipamento> temp = new ArrayList<>();
                for (Equipamento equipamento : patrimonioTecnico.getEquipamentos()) {
                    if (equipamento.getMac() != null && !equipamento.getMac().trim().equals("")) {
                        temp.add(equipamento);
                    }
                }
                equipamentosTecnico = temp;
            } else {
                if (login.getIntegraSap()) {
                    equipamentosTecnico = EquipamentoDao.listByTecnicoFilialOrdenado(login.getCodTecnico(), atendimentoAtual.getFilialSapTecnico());
                } else {
                    equipamentosTecnico = EquipamentoDao.listByTecnicoOrdenado(login.getCodTecnico());
                }
            }

            List<Equipamento> equipamentos = (patrimonioTecnico != null && patrimonioTecnico.getEquipamentos() != null) ?
                    patrimonioTecnico.getEquipamentos() :
                    (login.getIntegraSap()) ?
                            EquipamentoDao.listByTecnicoFilialOrdenado(login.getCodTecnico(), atendimentoAtual.getFilialSapTecnico()) :
                            EquipamentoDao.listByTecnicoOrdenado(login.getCodTecnico());

            adapterEquipamentoAutoComplete = new EquipamentoAdapter(this, android.R.layout.simple_list_item_1,
                    equipamentos);
            equipamentosAutoComplete.setAdapter(adapterEquipamentoAutoComplete);
            // Suggestions appear from the first typed character, and picking one adds it
            // immediately through adicionaEquipamentoEvent.
            equipamentosAutoComplete.setThreshold(1);
            equipamentosAutoComplete.setOnItemClickListener((parent, view, position, id) -> onEquipamentoSelecionado(parent, view, position, id));
        }

        try {
            // The loading dialog exists only once set through its setter, hence the null check.
            if (this.alertaObtendoEquipamento != null) {
                this.alertaObtendoEquipamento.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onEquipamentoSelecionado(AdapterView<?> parent, View view, int position, long id) {
        equipamentoSelecionado = adapterEquipamentoAutoComplete.getItem(position);
        adicionaEquipamentoEvent();
    }

    private void adicionarAoAdapterAutoComplete(Equipamento equipamento) {
        adapterEquipamentoAutoComplete.add(equipamento);
    }

    public void removerEquipamentoMovimentacao(Equipamento equipamento) {
        if (equipamento != null) {
            // Searches by product code, removes the entry and puts the equipment back into the
            // autocomplete so it can be chosen again.
            int index = 0;
            while (index < equipamentosMovimentacao.size() &&
                    equipamentosMovimentacao.get(index).getCodProduto().longValue() != equipamento.getCodProduto().longValue()) {
                index++;
            }
            equipamentosMovimentacao.remove(index);
            adicionarAoAdapterAutoComplete(equipamento);
        }
        EquipamentoMovimentacaoAdapter adapter =
                (EquipamentoMovimentacaoAdapter) Objects.requireNonNull(equipamentosLista.getAdapter());
        adapter.atualizarLista(equipamentosMovimentacao);
        adapter.notifyDataSetChanged();
    }

    private void limparSelecaoAutocomplete(Equipamento equipamento) {
        adapterEquipamentoAutoComplete.remove(equipamento);
        equipamentosAutoComplete.setText("");
    }

    public void removerMaterial(Material material) {
        if (material != null) {
            // Searches by material code and removes the first match.
            int index = 0;
            while (index < materiaisMovimentacao.size() &&
                    materiaisMovimentacao.get(index).getCodMaterial().longValue() != material.getCodMaterial().longValue()) {
                index++;
            }
            materiaisMovimentacao.remove(index);
        }
        MaterialMovimentacaoAdapter adapter =
                (MaterialMovimentacaoAdapter) Objects.requireNonNull(materiaisLista.getAdapter());
        adapter.atualizarLista(materiaisMovimentacao);
        adapter.notifyDataSetChanged();
    }

    private void removerDoAdapterCliente(Equipamento equipamento) {
        int i = 0;
        boolean ok = false;
        // Removes the spinner item with the same product code. Nothing changes when none matches.
        while (i < adapterEquipamentoCliente.getCount()) {
            if (equipamento.getCodProduto().longValue() ==
                    adapterEquipamentoCliente.getItem(i).getCodProduto().longValue()) {
                ok = true;
                break;
            }
            i++;
        }
        if (ok) {
            Equipamento equiRemove = adapterEquipamentoCliente.getItem(i);
            adapterEquipamentoCliente.remove(equiRemove);
        }
    }

    public void removerEquipamentoCliente(Equipamento equipamento) {
        // Removes the chosen customer equipment and returns it to the spinner adapter.
        if (equipamento != null) {
            int index = 0;
            while (index < equipamentosClienteMovimentacao.size() && (login.getIntegraSap()
                    ? equipamentosClienteMovimentacao.get(index).getCodProduto().longValue() != equipamento.getCodProduto().longValue()
                    : equipamentosClienteMovimentacao.get(index).getCodProduto().longValue() != equipamento.getCodProduto().longValue())) {
                index++;
            }
            equipamentosClienteMovimentacao.remove(index);
            adicionarAoAdapterCliente(equipamento);
        }
        EquipamentoClienteMovimentacaoAdapter adapter =
                (EquipamentoClienteMovimentacaoAdapter) Objects.requireNonNull(equipamentosClienteLista.getAdapter());
        adapter.atualizarLista(equipamentosClienteMovimentacao);
        adapter.notifyDataSetChanged();
    }

    public void abrirMovimentacaoMaterial() {
        // Only logins without SAP fetch materials here. SAP logins pick them through
        // SelecaoMaterialSap.
        if (!login.getIntegraSap()) {
            alertaObtendoMaterial.show();
            ServicoSincronizacao.atualizarMateriais(this, login);
        }
    }

    public void setDialogObtendoMaterial(Dialog alertaObtendoMaterial) {
        this.alertaObtendoMaterial = alertaObtendoMaterial;
    }

    public void abrirMovimentacaoEquipamentoCliente() {
        // Customer equipment is fetched only when both the spinner and the chosen list are empty,
        // so returning to this step does not fetch again.
        if ((this.adapterEquipamentoCliente == null ||
                this.adapterEquipamentoCliente.isEmpty()) &&
                (this.equipamentosClienteMovimentacao == null ||
                this.equipamentosClienteMovimentacao.isEmpty())) {
            alertaEquipamentosCliente.show();
            enviarOrdemTipoServico();
            movimentacaoEmAndamento = true;
        }
    }

    public void carregarEquipamentosCliente(List<Equipamento> equipamentosCliente) {
        setEquipamentosSpinner(equipamentosCliente);
        equipamentoCliente.setOnItemSelectedListener(new MultiActivitySelectionListener(this));
        // ArrayAdapter keeps the given list, so removing items through the adapter also changes
        // equipamentosSpinner.
        adapterEquipamentoCliente =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, equipamentosSpinner);
        equipamentoCliente.setAdapter(adapterEquipamentoCliente);
        alertaEquipamentosCliente.dismiss();
    }

    private void setEquipamentosSpinner(List<Equipamento> equipamentosCliente) {
        this.equipamentosSpinner = equipamentosCliente;
    }

    public void onEquipamentoClienteSelecionado(Integer posicao) {
        equipamentoClienteSelecionado = (Equipamento) equipamentoCliente.getItemAtPosition(posicao);
    }


    public void salvarAtendimento() {
        AtendimentoCache.save(atendimentoAtual);
    }

    private void salvarMapeamento() {
        // Shows the saving dialog first and posts the work to the main looper, so the dialog can
        // draw before processing begins.
        alertaPreviewFechamento.show();
        new Handler().post(() -> processarMapeamento());
    }

    private void processarMapeamento() {

        if (dadosFechamento == null){
            dadosFechamento =  new DadosFechamento(atendimentoAtual.getCodAtendimento(), atendimentoAtual.getIdEmpresa());
        }

        // OZ_MAP mappings copy box, port, descriptions and the full contract address into the
        // closing's OZ_MAP record.
        if (atendimentoAtual.getDadosMapeamento().getIntegradoraMapeamento() != null &&
                atendimentoAtual.getDadosMapeamento().getIntegradoraMapeamento().equals("OZ_MAP")){
            Log.i("Tag", "FechSupFibraActivity -> OZ_MAP");
            String codigoCaixa = atendimentoAtual.getDadosMapeamento().getCodCaixa();
            String codigoPorta = atendimentoAtual.getDadosMapeamento().getCodSaida();
            String numeroPorta = atendimentoAtual.getDadosMapeamento().getNumeroPorta();
            String descricaoCaixa = atendimentoAtual.getDadosMapeamento().getDescricaoCaixa();
            String descricaoSaida = atendimentoAtual.getDadosMapeamento().getDescricaoSaida();
            String enderecoContrato = atendimentoAtual.getEnderecoContrato().enderecoCompleto();

            dadosFechamento.getMapeamentoOzMap().setCodigoCaixa(codigoCaixa);
            dadosFechamento.getMapeamentoOzMap().setCodigoPorta(codigoPorta);
            dadosFechamento.getMapeamentoOzMap().setNumeroPorta(numeroPorta);
            dadosFechamento.getMapeamentoOzMap().setDescricaoCaixa(descricaoCaixa);
            dadosFechamento.getMapeamentoOzMap().setDescricaoPorta(descricaoSaida);
            dadosFechamento.getMapeamentoOzMap().setEndereco(enderecoContrato);
        }

        dadosFechamento.setIdFilialSap(atendimentoAtual.getIdFilialSap());
        dadosFechamento.setCentroDeCusto(atendimentoAtual.getEnderecoContrato().getCentroDeCusto());
        dadosFechamento.setInicioAtividade(DateUtils.formatUsaFull(statusTecnico.getInicioAtividade()));
        dadosFechamento.setCodTecnico(login.getCodTecnico());
        dadosFechamento.setCodFechamento(fechamentoSelecionado.getCodFechamento());

        // A charge-generating closing that is not solved, on a visit that emits unproductive
        // charges, always charges. Otherwise the spinner text decides. Closings without visit
        // charges never charge.
        if (fechamentoSelecionado != null && fechamentoSelecionado.getGeraCobrancaVisita()) {
            if (!fechamentoSelecionado.isSolucionado() && atendimentoAtual.isEmiteCobrancaVisitaImprodutiva()){
                dadosFechamento.setGeraCobranca("S");
            } else {
                dadosFechamento.setGeraCobranca(cobrancaServico.getSelectedItem().toString().equals(TextoPadrao.SIM.getValor()) ? "S" : "N");
            }
        } else {
            dadosFechamento.setGeraCobranca("N");
        }

        // Upgrade or downgrade with at least one moved equipment forces a charge, overriding the
        // choice above. Example: spinner on no and one equipment moved gives S.
        if (atendimentoAtual.getTipoServico().contains(TipoServico.UPGRADE_DOWNGRADE.getValor())){
            if (equipamentosMovimentacao.size() >= 1) {
                dadosFechamento.setGeraCobranca("S");
            }
        }

        if (atendimentoAtual.getReservaSaida()) {
            dadosFechamento.setCodSaida(atendimentoAtual.getDadosMapeamento().getCodSaida());
            if (atendimentoAtual.getDadosMapeamento().isIntegraConnectMaster()) {
                dadosFechamento.setIdLocationCM(atendimentoAtual.getDadosMapeamento().getIdLocationCM());
                dadosFechamento.setIdComponenteCM(atendimentoAtual.getDadosMapeamento().getIdComponenteCM());
                dadosFechamento.setIdPortaComponenteCM(atendimentoAtual.getDadosMapeamento().getIdPortaComponenteCM());
            }
        }


        // The MAC typed in the field is used only when no MAC was saved before.
        if (dadosFechamento.getMacOnu() == null || dadosFechamento.getMacOnu().trim().equals("")) {
            dadosFechamento.setMacOnu(macOnuText.getText().toString().trim());
        }


        // For concluded closings each movement is kept only when chosen and the list is non-empty.
        // Example: a technician who answered yes but removed every material ends with the material
        // flag false. SAP logins store objects, others store codes and quantities.
        if (FechamentoHelper.isSolucionado(fechamentoSelecionado)) {

            if (dadosFechamento.isMovimentaMaterial() && !materiaisMovimentacao.isEmpty()) {

                if (login.getIntegraSap()) {
                    dadosFechamento.setMateriais(materiaisMovimentacao);
                } else {
                    List<MovimentacaoMaterial> movimentacaoMaterials = new ArrayList<>();

                    for (Material mat : materiaisMovimentacao) {
                        movimentacaoMaterials.add(new MovimentacaoMaterial(mat.getCodMaterial(),
                                mat.getQuantidadeMaterial()));
                    }

                    dadosFechamento.setMovimentacaoMateriais(movimentacaoMaterials);

                }

                dadosFechamento.setMovimentaMaterial(true);
            } else {
                dadosFechamento.setMovimentaMaterial(false);
            }

            if (dadosFechamento.isMovimentaEquipamentoCliente() && !equipamentosClienteMovimentacao.isEmpty()) {
                if (login.getIntegraSap()) {
                    dadosFechamento.setEquipamentosCliente(equipamentosClienteMovimentacao);
                } else {
                    List<MovimentacaoEquipamento> movimentacaoEquipamentosCliente = new ArrayList<>();
                    for (Equipamento equi : equipamentosClienteMovimentacao) {
                        // Customer equipment with both catalog and product ids is sent with MAC
                        // and cost. Other items carry only the product code.
                        if (equi.getIdItemCatalogo() != null && equi.getIdProduto() != null) {
                            movimentacaoEquipamentosCliente.add(new MovimentacaoEquipamento(equi.getMac(),
                                    equi.getValorCusto(), equi.getIdProduto(), equi.getIdItemCatalogo()));

                        } else {
                            movimentacaoEquipamentosCliente.add(new MovimentacaoEquipamento(equi.getCodProduto()));
                        }
                    }
                    dadosFechamento.setMovimentacaoEquipamentosCliente(movimentacaoEquipamentosCliente);

                }
                dadosFechamento.setMovimentaEquipamentoCliente(true);
            } else {
                dadosFechamento.setMovimentaEquipamentoCliente(false);
            }



            if (dadosFechamento.isMovimentaEquipamento() && !equipamentosMovimentacao.isEmpty()) {
                if (login.getIntegraSap()) {
                    dadosFechamento.setEquipamentos(equipamentosMovimentacao);
                } else {
                    List<MovimentacaoEquipamento> movimentacaoEquipamentos = new ArrayList<>();
                    for (Equipamento equi : equipamentosMovimentacao) {
                        movimentacaoEquipamentos.add(new MovimentacaoEquipamento(equi.getCodProduto()));
                    }

                    dadosFechamento.setMovimentacaoEquipamentos(movimentacaoEquipamentos);
                }

                dadosFechamento.setMovimentaEquipamento(true);
            } else {
                dadosFechamento.setMovimentaEquipamento(false);
            }
        }

        // Rescheduling builds both justification and observation from the MOTIVO_REAGENDAMENTO
        // template. The observation starts from the visit's own text, not the field.
        if (FechamentoHelper.isClienteAusente(fechamentoSelecionado)) {
            String justificativa = "";
            if (atendimentoAtual.getJustificativaReagendamento() != null &&
                    !atendimentoAtual.getJustificativaReagendamento().equals("")){
                justificativa = atendimentoAtual.getJustificativaReagendamento();
            }
            justificativa = String.format(TextoPadrao.MOTIVO_REAGENDAMENTO.getValor(), justificativa,
                    fechamentoSelecionado.getDescricaoFechamento());
            dadosFechamento.setJustificativa(justificativa);
            String observacao = atendimentoAtual.getObservacao() == null ? "" : atendimentoAtual.getObservacao();
            observacao = String.format(TextoPadrao.MOTIVO_REAGENDAMENTO.getValor(), observacao,
                    fechamentoSelecionado.getDescricaoFechamento());
            dadosFechamento.setJustificativa(justificativa);
            dadosFechamento.setJustificativa(justificativa);
            dadosFechamento.setObservacao(observacao);
        } else if (FechamentoHelper.isClienteAusenteTres(fechamentoSelecionado)) {
            String justificativa = "";
            if (atendimentoAtual.getJustificativaReagendamento() != null &&
                    !atendimentoAtual.getJustificativaReagendamento().equals("")){
                justificativa = atendimentoAtual.getJustificativaReagendamento();
            }
            justificativa = String.format(TextoPadrao.TECNICO_REALIZOU_ATENDIMENTO.getValor(), justificativa,
                    login.getNomeTecnico());
            dadosFechamento.setJustificativa(justificativa);
            dadosFechamento.setObservacao(obsFechamentoInsCon.getText().toString());
        } else {
            dadosFechamento.setJustificativa("");
            dadosFechamento.setObservacao(obsFechamentoInsCon.getText().toString());
        }

        // The technician's observation is always the field text as typed.
        dadosFechamento.setObservacaoTecnico(obsFechamentoInsCon.getText().toString());
        // Serial and Wi-Fi data are copied only for closings that validate the mapping, and only
        // when present.
        if (fechamentoSelecionado.getValidaMapeamento()) {
            if (atendimentoAtual.getSerialEquipamento() != null)
                dadosFechamento.setSerialEquipamento(atendimentoAtual.getSerialEquipamento());
            if (atendimentoAtual.getWifiUsuario() != null)
                dadosFechamento.setWifiUsuario(atendimentoAtual.getWifiUsuario());
            if (atendimentoAtual.getWifiSenha() != null)
                dadosFechamento.setWifiSenha(atendimentoAtual.getWifiSenha());
        }

        salvarDadosFechamento();
        // Marking the closing as saved locks both spinners. This is what atualizarFluxoFechamento
        // later checks to go straight to the preview or signature.
        etapas.setFechamento(true);
        tipoFechamento.setEnabled(false);
        cobrancaServico.setEnabled(false);
        salvarEtapas();
        alertaPreviewFechamento.dismiss();
        // When a signature is required, the signature card is shown and a signature is requested
        // unless one is active or already present. Otherwise the closing is submitted.
        if (fechamentoSelecionado.getAssinaturaDigitalObrigatoria()) {
            if (!assinaturaAtiva && !assinado) {
                AssinaturaUtils.solicitarAssinatura(this, atendimentoAtual.getCodAtendimento());
            }
            FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                    GONE, GONE, VISIBLE, GONE);
        } else {
            if (!FechamentoHelper.isSolucionado(fechamentoSelecionado)) {
                if (fechamentoSelecionado.getAssinaturaDigitalObrigatoria()) {
                    if (!assinaturaAtiva && !assinado) {
                        AssinaturaUtils.solicitarAssinatura(this, atendimentoAtual.getCodAtendimento());
                    }
                    FechSupFibraViews.updateFibraCards(GONE, GONE, GONE, GONE, GONE, GONE, GONE, GONE,
                            GONE, GONE, GONE, VISIBLE, GONE);
                } else {
                    enviarFechamento();
                }
            } else {
                enviarFechamento();
            }
        }
    }

    private void enviarFechamento() {
        // The closing dialog must have been set through setDialogPreviewFechamentoAlt before this is called.
        alertaFechamento.show();
        ServicoSincronizacao.enviarFechamento(this, login, dadosFechamento);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        try {
            // A scan for the MAC field drops colons, then requires 12 characters and
            // Functions.isValidMac. Example: AA:BB:CC:DD:EE:FF becomes 12 characters. An invalid
            // code empties the field and shows a toast.
            if (requestCode == TipoCaptura.COD_BARRAS.getCodigo() && !lendoCodigoMovimentacao) {
                IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode,
                        resultData);
                if (intentResult != null) {
                    if (intentResult.getContents() != null) {
                        String codigo = intentResult.getContents();
                        codigo = codigo.replace(":", "");
                        if (codigo.length() != 12 || !Functions.isValidMac(codigo)) {
                            codigo = "";
                            Toast.makeText(this, "MAC inválido, tente novamente!", Toast.LENGTH_LONG).show();
                        }
                        macOnuText.setText(codigo);
                    }
                }
            } else if (requestCode == TipoCaptura.COD_BARRAS.getCodigo() && lendoCodigoMovimentacao) {
                IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode,
                        resultData);
                if (intentResult != null) {
                    if (intentResult.getContents() != null) {
                        String codigo = intentResult.getContents();
                        codigo = codigo.replace(":", "");
                        // A valid MAC from a movement scan is looked up through
                        // EquipamentoMacDialog and clears the flag. An invalid one keeps the flag,
                        // so the next scan is still a movement scan.
                        if (codigo.length() == 12 && Functions.isValidMac(codigo)) {
                            EquipmentSearchHelper.findEquipmentByMac(this, codigo);
                            lendoCodigoMovimentacao = false;
                        } else {
                            Toast.makeText(this, "MAC inválido, tente novamente!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else if (!movimentacaoEmAndamento && !lendoCodigoMovimentacao) {
                // Other results, unless customer equipment is in progress, put the flow back on
                // the photo step.
                tirandoFoto = true;
            }
            if (resultCode == RESULT_OK) {
                if (requestCode == TipoCaptura.FOTO.getCodigo()) {
                    // The shot is read from index totalImagens, where abrirCamera appended the
                    // file before the camera started. Its path is then saved.
                    File foto = arquivosImagem.get(totalImagens).getArquivo();
                    String nameImagem = foto.getAbsolutePath();
                    BitmapFactory.Options bfo = new BitmapFactory.Options();
                    bfo.inSampleSize = 4;
                    Bitmap bitIma = BitmapFactory.decodeFile(nameImagem, bfo);
                    bitIma = Bitmap.createScaledBitmap(bitIma, 80, 80, true);
                    adicionarPreviewImagem(bitIma, totalImagens);

                    totalImagens++;
                    if (totalImagens >= maxImagens) {
                        addImageDocumento.setVisibility(GONE);
                    }

                    imagensSalvas.getCaminhoImagensAtendimento().add(new ImagemAtendimento(foto));
                    salvarImagensSalvas();
                }

                if (requestCode == TipoCaptura.GALERIA.getCodigo()) {
                    // The gallery image is copied from the URI to a temporary file, then into a
                    // newly named image file of the chosen type, which is appended like a camera
                    // shot.
                    File imagemTemp = FileUtil.obterArquivoDaUri(this, resultData.getData(),
                            tipoImagemSelecionada, atendimentoAtual.getCodContrato());
                    if (imagemTemp != null) {
                        tipoImagemSelecionada = tipoImagemSelecionada == null ||
                                tipoImagemSelecionada.trim().equals("") ? "PADRAO" : tipoImagemSelecionada;
                        File imagemDst = FileUtil.criarArquivoImagem(this, tipoImagemSelecionada,
                                atendimentoAtual.getCodContrato());
                        FileUtil.copiarArquivo(imagemTemp, imagemDst);
                        arquivosImagem.add(new ArquivoImagem(imagemDst, tipoImagemSelecionada));
                        tiposImagensAdicionados.add(tipoImagemSelecionada);
                        String nameImagem = imagemDst.getAbsolutePath();
                        BitmapFactory.Options bfo = new BitmapFactory.Options();
                        bfo.inSampleSize = 4;
                        Bitmap bitIma = BitmapFactory.decodeFile(nameImagem, bfo);
                        bitIma = Bitmap.createScaledBitmap(bitIma, 80, 80, true);

                        adicionarPreviewImagem(bitIma, totalImagens);
                        totalImagens++;

                        if (totalImagens >= maxImagens) {
                            addImageDocumento.setVisibility(GONE);
                        }

                        imagensSalvas.getCaminhoImagensAtendimento().add(new ImagemAtendimento(imagemDst));
                        salvarImagensSalvas();
                    } else {
                        Functions.alertInfor(toolbar, "Eu Estou Null");
                    }
                }
            } else {
                // A cancelled or failed shot removes the file and type abrirCamera appended at
                // index totalImagens.
                if (requestCode == TipoCaptura.FOTO.getCodigo()) {
                    arquivosImagem.remove(totalImagens);
                    tiposImagensAdicionados.remove(totalImagens);
                }
            }
        } catch (Exception e) {
            Functions.alertInfor(toolbar, e.toString());
            e.printStackTrace();
            // After an error in a photo result, the pending entry at totalImagens is removed as
            // well, when it is in the list.
            if (requestCode == TipoCaptura.FOTO.getCodigo()) {
                if (arquivosImagem.size() > totalImagens) {
                    arquivosImagem.remove(totalImagens);
                    tiposImagensAdicionados.remove(totalImagens);
                }
            }
        }

        // Every result ends by showing the third slot.
        FechSupFibraViews.updateFibraCards(GONE, GONE, VISIBLE, GONE, GONE, GONE, GONE, GONE, GONE,
                GONE, GONE, GONE, GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper's reference to this activity and the view bindings.
        FechSupFibraViews.clearActivity();
        unbinder.unbind();
    }

    public void salvarEtapas() {
        EtapasDao.save(etapas);
    }

    public Etapas getEtapas() {
        return etapas;
    }

    public void setDialogVerificandoConexao(Dialog alertaConectado) {
        this.alertaConectado = alertaConectado;
    }

    public void salvarDadosFechamento() {
        DadosFechamentoDao.save(dadosFechamento);
    }

    private void adicionarPreviewImagem(Bitmap imagem, int posicao) {
        @SuppressLint("InflateParams") View temp = LayoutInflater.
                from(this).inflate(R.layout.preview_imagem, null);
        temp.setId(View.generateViewId());
        ImageView foto = temp.findViewById(R.id.foto);
        ImageView icone = temp.findViewById(R.id.icon);
        TextView tipo = temp.findViewById(R.id.tipo);
        // Type and upload icon come from the entry at the same position. The view is inserted at
        // totalImagens before the caller increments it, so grid order matches arquivosImagem
        // order.
        tipo.setText(arquivosImagem.get(posicao).getTipo());
        if (arquivosImagem.get(posicao).isEnviada()) {
            icone.setImageDrawable(getDrawable(R.drawable.ic_ok_upload));
        } else {
            icone.setImageDrawable(getDrawable(R.drawable.ic_no_upload));
        }
        foto.setImageBitmap(imagem);
        temp.setOnClickListener(view -> onImagemClicada(view));
        gridImagens.addView(temp, totalImagens);
    }

    private void onImagemClicada(View v) {
        // The tapped view's grid index doubles as its arquivosImagem index, since both are kept in
        // step.
        int i = 0;
        while (i < gridImagens.getChildCount()) {
            if (gridImagens.getChildAt(i).equals(v)) {
                break;
            }
            i++;
        }
        mostrarPreviewImagem(i);
    }

    private void mostrarPreviewImagem(final int posicao) {
        ArquivoImagem fotoFechamentoTemp = arquivosImagem.get(posicao);
        Dialog imageDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_preview_imagem, null);
        TextView titulo = dialogView.findViewById(R.id.titulo);
        // Shows the photo's type and its position counted from 1, with the full image scaled to
        // 380 by 350.
        titulo.setText(String.format("Imagem %s: %s", fotoFechamentoTemp.getTipo(), posicao + 1));

        Button voltar = dialogView.findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> imageDialog.dismiss());

        Button excluir = dialogView.findViewById(R.id.excluir);
        excluir.setOnClickListener(view -> excluirImagem(posicao, imageDialog, view));

        ImageView image = dialogView.findViewById(R.id.imagem);

        Bitmap mimapDoc = BitmapFactory.decodeFile(fotoFechamentoTemp.getArquivo().getAbsolutePath());
        mimapDoc = Bitmap.createScaledBitmap(mimapDoc, 380, 350, true);

        image.setImageBitmap(mimapDoc);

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

    private void excluirImagem(int posicao, Dialog imageDialog, View v) {
        if (arquivosImagem.size() > 0) {
            int index = 0;
            boolean exclui = false;
            // The saved path with the same absolute path is dropped, then the first entry of the
            // same type. Any entry of that type works, since possuiTiposObrigatorios only checks
            // which types are present.
            String imagemExcluir = arquivosImagem.get(posicao).getArquivo().getAbsolutePath();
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
            String tipo = arquivosImagem.get(posicao).getTipo();
            for (String temp : tiposImagensAdicionados) {
                if (temp.equals(tipo)) {
                    exclui = true;
                    break;
                }
                index++;
            }

            if (exclui) {
                tiposImagensAdicionados.remove(index);
            }
            salvarImagensSalvas();
            // Grid view, list entry and count shrink together, and the add button returns since
            // the total is now under the cap.
            gridImagens.removeViewAt(posicao);
            arquivosImagem.remove(posicao);
            totalImagens--;

            addImageDocumento.setVisibility(View.VISIBLE);
        }
        imageDialog.dismiss();
    }

    public void setAssinaturaAtiva(boolean assinaturaAtiva) {
        this.assinaturaAtiva = assinaturaAtiva;
    }

    public void setTiposImagens(List<String> tiposImagens) {
        this.tiposImagens = tiposImagens;
    }

    public Atendimento getAtendimento() {
        return atendimentoAtual;
    }

    public Fechamento getFechamento() {
        return fechamentoSelecionado;
    }

    public Button getBotaoFinalizar() {
        return finalizarAtendimento;
    }

    public DadosFechamento getDadosFechamento() {
        return dadosFechamento;
    }

    public StatusTecnicoAtendimento getStatusTecnico() {
        return statusTecnico;
    }

    public void setDialogPreviewFechamentoAlt(Dialog alertaFechamento) {
        this.alertaFechamento = alertaFechamento;
    }

    public Dialog getAlertaFechamento() {
        return alertaFechamento;
    }

    public void setDialogPreviewFechamento(Dialog alertaPreviewFechamento) {
        this.alertaPreviewFechamento = alertaPreviewFechamento;
    }

    public Dialog getAtualizandoAtendimento() {
        return atualizandoAtendimento;
    }

    public void setDialogAtualizandoAtendimento(Dialog atualizandoAtendimento) {
        this.atualizandoAtendimento = atualizandoAtendimento;
    }

    public Button getBotaoAvancarImagem() {
        return avancarImagem;
    }

    public Button getBotaoVoltarImagem() {
        return voltarImagem;
    }

    public Button getBotaoVerificarNovamente() {
        return verficarNovamente;
    }

    public Dialog getAlertaAnexarAssinatura() {
        return alertaAnexarAssinatura;
    }

    public void setDialogAnexarAssinatura(Dialog alertaAnexarAssinatura) {
        this.alertaAnexarAssinatura = alertaAnexarAssinatura;
    }

    public Dialog getAlertaAnexarImagens() {
        return alertaAnexarImagens;
    }

    public void setDialogAnexarImagem(Dialog alertaAnexarImagens) {
        this.alertaAnexarImagens = alertaAnexarImagens;
    }

    public void setDialogCarregandoCaixa(Dialog alertaObtendoCaixa) {
        this.alertaObtendoCaixa = alertaObtendoCaixa;
    }

    public void setJustificativas(List<Justificativa> justificativas) {
        this.justificativas = justificativas;
    }

    public LinearLayout getTesteConexaoLayout() {
        return testeConexaoLayout;
    }

    public Dialog getAlertaImagens() {
        return alertaAnexarImagens;
    }

    @OnClick(R.id.selecionarOnu)
    public void selecionarOnuEvent() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_selecionar_onu, null);
        RecyclerView list = layout.findViewById(R.id.listOnu);
        Button cancelar = layout.findViewById(R.id.cancelar);
        Button confirmar = layout.findViewById(R.id.confirmar);

        Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        dialog.setCancelable(false);

        list.setAdapter(new OnuAdapter(equipamentosTecnico, this, equipamentoOnu));
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.scrollToPosition(scrollPosition);

        cancelar.setOnClickListener(v -> dialog.dismiss());
        confirmar.setOnClickListener(view -> onConfirmarOnu(list, dialog, view));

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

    private void onConfirmarOnu(RecyclerView list, Dialog dialog, View v) {
        try {
            OnuAdapter adapter = (OnuAdapter) Objects.requireNonNull(list.getAdapter());
            // The chosen MAC is shown with dashes and spaces replaced by colons, while the saved
            // closing keeps the MAC as listed. Example: AA-BB-CC-DD-EE-FF shows as
            // AA:BB:CC:DD:EE:FF. Errors are only logged and the dialog always closes.
            equipamentoOnu = adapter.getSelecionado();
            if (equipamentoOnu != null) {
                scrollPosition = adapter.getPosicaoSelecionada();
                macOnuText.setText(equipamentoOnu.getMac().replace("-", ":").replace(" ", ":"));
                macOnu.setText(macOnuText.getText().toString());
                dadosFechamento.setMacOnu(equipamentoOnu.getMac());
                salvarDadosFechamento();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    @OnClick(R.id.visualizarOS)
    public void visualizarOSEvent() {
        OsSignedDialog.showSignedOs(this, login, atendimentoAtual);
    }

    @OnClick(R.id.fechar)
    public void fecharEvent() {
        Functions.atualizaAtendimentos(this, atendimentoAtual, login);
    }

    @OnClick(R.id.trocouEquipamento)
    public void trocouEquipamentoEvent() {
        // Only one authorization is requested. The mapping advance button stays hidden until
        // mostrarResultadoAutorizacao reports the outcome.
        if (!autorizacaoRealizada) {
            alertaTrocouEquipamento.show();
            avancarDadosMapeamento.setVisibility(View.INVISIBLE);
            new Handler().post(() -> iniciarTrocaEquipamento());
        } else {
            Functions.alertInfor(drawer, getString(R.string.autorizacao_realizada));
        }
    }

    private void iniciarTrocaEquipamento() {
        FechTransfEndFibraHelper.autorizarOnu(this, login);
    }


    public void mostrarResultadoAutorizacao(String mensagem, boolean erro) {
        // On error the advance button remains hidden. On success autorizacaoRealizada blocks
        // further requests and the button returns.
        alertaTrocouEquipamento.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.atencao);
        builder.setMessage(mensagem)
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                });
        builder.create().show();
        if (erro) {
            avancarDadosMapeamento.setVisibility(View.INVISIBLE);
        } else {
            autorizacaoRealizada = true;
            avancarDadosMapeamento.setVisibility(VISIBLE);
        }
    }


    @OnClick(R.id.verificarEquipamento)
    public void verificarEquipamentoEvent() {
        // Marks customer equipment as in progress before opening the check, so returning does not
        // force the photo step.
        tirandoFoto = false;
        movimentacaoEmAndamento = true;
        VerificaEquipamentoRetiradaFragment verificaEquipamentoRetirada = VerificaEquipamentoRetiradaFragment.novaInstancia("Verificar Equipamento SAP",
                atendimentoAtual.getCodCliente(), login.getIntegraSap());
        verificaEquipamentoRetirada.show(getSupportFragmentManager(), "VESAP");
    }

    public void setDialogTrocaEquipamento(Dialog alertaTrocouEquipamento) {
        this.alertaTrocouEquipamento = alertaTrocouEquipamento;
    }

    public Login getLogin() {
        return login;
    }

    public void setDialogObtendoEquipamento(Dialog alertaObtendoEquipamento) {
        this.alertaObtendoEquipamento = alertaObtendoEquipamento;
    }

    public void setDialogMovimentacaoSap(Dialog alertaMovimentacaoSap) {
        this.alertaMovimentacaoSap = alertaMovimentacaoSap;
    }

    public RecyclerView getMateriaisLista() {
        return materiaisLista;
    }

    public Dialog getAlertaObtendoMaterial() {
        return alertaObtendoMaterial;
    }

    public EquipamentoAdapter getAdapterEquipamentoAutoComplete() {
        return adapterEquipamentoAutoComplete;
    }

    public List<Material> getMateriais() {
        return materiaisMovimentacao;
    }

    public void setEquipamentoSelecionado(Equipamento equipamentoTecnicoSelecionado) {
        this.equipamentoSelecionado = equipamentoTecnicoSelecionado;
    }

    @OnClick(R.id.provisionarEquipamento)
    public void provisionarEquipamentoEvent() {
        // Yes opens RealizaProvisionamento, passing the box code, which is null without mapping.
        // No only marks the refusal on etapas in memory, which onPause or the next salvarEtapas
        // writes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.atencao);
        builder.setMessage(R.string.voce_deseja_realizar_provisionamento)
                .setPositiveButton(R.string.sim, (dialog, which) -> onSimProvisionamento(dialog, which))
                .setNegativeButton(R.string.n_o, (dialog, which) -> onNaoProvisionamento(dialog, which));
        builder.create().show();
    }

    private void onSimProvisionamento(DialogInterface dialog, int which) {
        String idCaixa = atendimentoAtual.getDadosMapeamento() != null ? atendimentoAtual.getDadosMapeamento().getCodCaixa() : null;
        RealizaProvisionamento realizaProvisionamento = RealizaProvisionamento.novaInstancia(this,
                atendimentoAtual.getCodAtendimento(), atendimentoAtual.getNomeCliente(),
                atendimentoAtual.getWifiUsuario(), atendimentoAtual.getWifiSenha(), false,
                fornecedorSelecionado.getTipoEquipamento(), atendimentoAtual.getFornecedorEquipamentos(),
                atendimentoAtual.getCodContrato(), atendimentoAtual.getEnderecoContrato().getIdCidade(),
                idCaixa, modeloOnuSelecionado, utilizaModeloOnu);
        realizaProvisionamento.show(getSupportFragmentManager(), "");
    }

    private void onNaoProvisionamento(DialogInterface dialog, int which) {
        etapas.setNaoProvisionado(true);
    }

    private void mostrarOpcoesCaixa(boolean isAlterarCaixa) {
        Dialog selecionaCaixaDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_obtencao_caixa, null);
        Button tecnico = dialogView.findViewById(R.id.tecnico);
        Button cliente = dialogView.findViewById(R.id.cliente);

        // The customer option searches with isErro false, starting from the contract coordinates.
        // The technician option uses true, starting from the device location.
        cliente.setOnClickListener(view -> onObterCaixaCliente(isAlterarCaixa, selecionaCaixaDialog, view));

        tecnico.setOnClickListener(view -> onObterCaixaTecnico(isAlterarCaixa, selecionaCaixaDialog, view));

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

    private void onObterCaixaCliente(boolean isAlterarCaixa, Dialog selecionaCaixaDialog, View view) {
        if (isAlterarCaixa) {
            buscarCaixasAlterar(false);
        } else {
            buscarCaixasAdicionar(false);
        }
        selecionaCaixaDialog.dismiss();
    }

    private void onObterCaixaTecnico(boolean isAlterarCaixa, Dialog selecionaCaixaDialog, View view) {
        if (isAlterarCaixa) {
            buscarCaixasAlterar(true);
        } else {
            buscarCaixasAdicionar(true);
        }
        selecionaCaixaDialog.dismiss();
    }

    public Integer getCobrancaAnterior() {
        return cobrancaAnterior != null ? cobrancaAnterior : 0;
    }

    public void setCobrancaAnterior(Integer cobrancaAnterior) {
        // A closing marked as not charging drops any chosen service, then the service row is shown
        // or hidden for the new value.
        this.cobrancaAnterior = cobrancaAnterior;

        if ("N".equals(dadosFechamento.getGeraCobranca())) {
            dadosFechamento.setIdServico(null);
            Log.e("setCobrancaAnterior", "" + dadosFechamento.getIdServico());
        }

        Functions.exibeServicoCobranca(servicoCobrancaLayout, fechamentoSelecionado, dadosFechamento.getGeraCobranca());
    }

    public void setDialogEquipamentoCliente(Dialog alertaEquipamentosCliente) {
        this.alertaEquipamentosCliente = alertaEquipamentosCliente;
    }

    public void setDialogObtendoAssinatura(Dialog alertaObtendoAssinatura) {
        this.alertaObtendoAssinatura = alertaObtendoAssinatura;
    }

    public Dialog getAlertaObtendoAssinatura() {
        return alertaObtendoAssinatura;
    }

    public void setAssinado(Boolean assinado) {
        this.assinado = assinado;
    }

    public ImageView getPreviewAssinatura() {
        return previewAssinatura;
    }

    public void setArquivoAssinatura(File assinaturaImagem) {
        this.arquivoAssinatura = assinaturaImagem;
    }

    public File getArquivoAssinatura() {
        return arquivoAssinatura;
    }

    public void setTirandoFoto(Boolean tirandoFoto) {
        this.tirandoFoto = tirandoFoto;
    }

    public void reportarProblemaCaixa(EditText manutencao, ProgressBar reportarProgress, Button reportar,
                                      View layout, Button alterar, Spinner motivo, View v) {
        enviarRelatorioCaixa(manutencao, reportarProgress, reportar, layout, alterar, motivo, v);
    }

    public Date getUltimoProvisionamento() {
        return atendimentoAtual.getUltimoProvisionamento();
    }

    public void setUltimoProvisionamento(Date ultimoProvisionamento) {
        // Stores the provisioning time on the visit and saves it to the cache immediately.
        atendimentoAtual.setUltimoProvisionamento(ultimoProvisionamento);
        salvarAtendimento();
    }

    /**
     * Uses the token from LoginApi.generateToken to fetch the services of the chosen closing code.
     * A successful reply that has a body replaces the visit's services and rebuilds the spinner.
     */
    private void carregarServicosApi() {
        Log.e("populaServicos", "Aqui");

        Call<ApiResponse> retornoToken = LoginApi.generateToken();
        retornoToken.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                String token = response.body().getToken();

                Call<BuscaServicosResponse> retornoCall = AtendimentoApi.searchServicos(
                        fechamentoSelecionado.getCodFechamento(),
                        token
                );

                Log.e("Tag", "" + fechamentoSelecionado.getCodFechamento());

                retornoCall.enqueue(new Callback<BuscaServicosResponse>() {
                    @Override
                    public void onResponse(Call<BuscaServicosResponse> call, Response<BuscaServicosResponse> response) {
                        Log.e("Tag", "" + response);
                        if (response.isSuccessful() && response.body() != null) {

                            BuscaServicosResponse responseServicos = response.body();
                            atendimentoAtual.setServicos(responseServicos.getServicos());

                            Log.e("Tag", "Api call=" + atendimentoAtual.getServicos());
                            carregarServicos();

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
    }

    /*
     * The equipment list, equipment pick, loading dialog and customer-equipment pick under the
     * names that the shared closing helpers call on the support and migration screens of the
     * other technologies.
     */
    public PatrimonioTecnico getEquipamentosModel() {
        return new PatrimonioTecnico(getAdapterEquipamentoAutoComplete().getItems());
    }

    public void selecionaEquipamento(Equipamento equipamento) {
        setEquipamentoSelecionado(equipamento);
    }

    public Dialog getLoadingDialog() {
        return getAtualizandoAtendimento();
    }

    public void onSpinnerOptionSelected(int position) {
        onEquipamentoClienteSelecionado(position);
    }
}
