/*
 * Runs the step-by-step closing of a radio installation visit for the logged-in technician. It
 * loads the visit from AtendimentoCache by the intent id and restores saved progress (Etapas,
 * DadosFechamento, ImagensSalvas, AtivarPlano) from DAOs and caches. It then guides the user
 * through plan activation with repeater, gateway and interface mapping, photos, equipment and
 * material movement, an observation, a preview, an optional signature and the final upload. Each
 * step is a card, and ControleBotoesRadio.setVisibilidadeCards shows one card by position, so most
 * handlers check the visit's movement rules and then make one such call. Shared fields hold the
 * state and are persisted on pause and on back navigation. onStart must load in order: etapas
 * before saved images, and closing data before the spinner and arrival date.
 */
package br.net.rallazo.Activity.Fechamento.Instalacao.Radio;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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

import br.net.rallazo.Activity.Fechamento.dialogs.FechamentoDialogHelper;
import br.net.rallazo.Activity.Fechamento.dialogs.FechamentoUtils;
import br.net.rallazo.Adapter.fechamento.TipoFechamentoListener;
import br.net.rallazo.Adapter.list.EquipamentoAdapter;
import br.net.rallazo.Adapter.radio.GatewaySelecionadoListener;
import br.net.rallazo.Adapter.radio.RepetidoraSelecionadaListener;
import br.net.rallazo.Class.Atendimento.Atendimento;
import br.net.rallazo.Class.Atendimento.Fechamento;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimento;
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
import br.net.rallazo.Class.Fechamento.wifi.gateway.Gateway;
import br.net.rallazo.Class.Fechamento.wifi.gateway.ListaGateways;
import br.net.rallazo.Class.Fechamento.wifi.AccessPoint;
import br.net.rallazo.Class.Fechamento.repeater.Repeater;
import br.net.rallazo.Class.Fechamento.repeater.RepeaterList;
import br.net.rallazo.Class.Tecnico.Login;
import br.net.rallazo.Enum.CodigoFechamento;
import br.net.rallazo.Enum.OpcaoSimNao;
import br.net.rallazo.Enum.StatusHabilitacao;
import br.net.rallazo.Enum.TextoPadrao;
import br.net.rallazo.Enum.TipoCaptura;
import br.net.rallazo.Util.DateUtils;
import br.net.rallazo.Util.FileUtil;
import br.net.rallazo.Util.Functions;
import br.net.rallazo.Util.dialogs.SelecaoInterface;
import br.net.rallazo.Util.dialog.atendimento.AssinaturaUtils;
import br.net.rallazo.Util.osassinada.OsSignedDialog;
import br.net.rallazo.Util.equipmentsearch.EquipmentSearchHelper;
import br.net.rallazo.Util.dialog.estoque.SelecionarMaterialUtils;
import br.net.rallazo.Util.barcode.BarcodeScanner;
import br.net.rallazo.servico.instalacao.fechamento.ServicoSincronizacao;
import br.net.rallazo.servico.instalacao.fechamento.ativacao.AtivacaoServico;
import br.net.rallazo.conexao.api.servicos.radio.ServicoAtivacaoRadio;
import br.net.rallazo.cache.atendimento.AtendimentoCache;
import br.net.rallazo.cache.atendimento.StatusTecnicoCache;
import br.net.rallazo.cache.ativacao.AtivarPlanoCache;
import br.net.rallazo.dao.estoque.EquipamentoDao;
import br.net.rallazo.dao.estoque.MaterialDao;
import br.net.rallazo.dao.fechamento.DadosFechamentoDao;
import br.net.rallazo.dao.fechamento.EtapasDao;
import br.net.rallazo.dao.fechamento.ImagensSalvasDao;
import br.net.rallazo.dao.tecnico.LoginDao;
import br.net.rallazo.fechamento.transferencia.radio.FechTransfEndRadioHelper;
import br.net.rallazo.tecnico.online1.R;
import br.net.rallazo.ui.estoque.adapter.EquipamentoMovimentacaoAdapter;
import br.net.rallazo.ui.estoque.adapter.MaterialMovimentacaoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Card slots are positional arguments to ControleBotoesRadio.setVisibilidadeCards. As this class
 * uses them, slot 1 shows while the plan still awaits activation and slot 3 while images are
 * pending. Slots 4 and 6 ask whether equipment or material moves, and 5 and 7 hold the equipment
 * and material lists. Slot 8 is the observation, 9 the preview, 10 the signature and 11 the
 * finished state. ControleBotoesRadio.inicializar(this) in onStart must run before any such call,
 * and limpar in onDestroy releases it.
 */
public class FechInstRadioActivity extends AppCompatActivity implements FechTransfEndRadioHelper.Tela {



    /*DADOS DO ATENDIMENTO*/
    private Atendimento atendimento;
    /**
     * Logged technician, read once in onCreate from LoginDao. Its getIntegraSap flag decides
     * throughout the class whether equipment and materials travel as SAP lists or as local
     * movement items.
     */
    private Login login;
    /**
     * Closing payload persisted through DadosFechamentoDao. An empty one is created when nothing
     * is saved yet; salvarFechamentoCompleto fills it and enviarAtendimento sends it.
     */
    private DadosFechamento dadosFechamento;
    /**
     * Per-visit progress flags (plan enabled or activated, images attached, closing saved,
     * signature sent, visit finished). atualizarBotoesFechamento reads them to choose the card to
     * show.
     */
    private Etapas etapas;
    /**
     * Chosen closing type. It is set from the saved code in carregarFechamentos or from the
     * spinner in selecionarTipoFechamento, and nearly every step handler dereferences it, so a
     * type must be selected before those buttons are used.
     */
    private Fechamento fechamento;
    /**
     * Attached images in grid order: entry i matches the i-th child of gridImagens. During a
     * camera capture the last entry is the pending file, at index quantidadeImagens, until the
     * result arrives or is cancelled.
     */
    private List<ArquivoImagem> fotosFechamento;
    private File arquivoAssinatura;
    /**
     * Type of each attached image, duplicates allowed. avancarImagemEvent passes it to
     * FileUtil.possuiTiposObrigatorios to check the closing's required types; excluirImagem
     * removes the first entry equal to the deleted image's type.
     */
    private List<String> tiposImagensAnexadas;
    private StatusTecnicoAtendimento statusTecnico;
    /**
     * Persisted image paths and signature path, so photos and signature survive the activity being
     * recreated. It is written after every capture, deletion and pause.
     */
    private ImagensSalvas imagensSalvas;
    /**
     * Spinner index of the chosen closing type. It stays null until carregarFechamentos finds the
     * saved type or the user selects one.
     */
    private Integer posicaoFechamento;
    private Unbinder unbinder;
    /**
     * Image type chosen just before the gallery chooser opens. It is kept here because
     * onActivityResult only gets the content Uri and must know which type to name the copied file
     * with.
     */
    private String tipoImagemSelecionada;

    /*DIALOGS*/
    private Dialog alerta;
    /**
     * None of these dialogs is created in this class; they arrive through the public setters.
     * Methods here only show and dismiss them around long operations such as uploads, material
     * refresh and plan activation.
     */
    private Dialog alertaConectado;
    private Dialog alertaAnexarImagens;
    private Dialog alertaAnexarAssinatura;
    private Dialog alertaPreviewFechamento;
    private Dialog alertaFechamento;
    private Dialog alertaAtualizandoAtendimento;
    private Dialog alertaObtendoSinal;
    private Dialog alertaAtualizandoMaterial;
    private Dialog alertaObtendoEquipamento;
    private Dialog alertaObtendoAssinatura;
    private Dialog alertaMovimentacaoSap;


    /*ELEMENTOS XML - VIEWS*/
    @BindView(R.id.visualizarOSAssinadaCard)
    CardView visualizarOSAssinadaCard;

    @BindView(R.id.assinaturaFechamentoCard)
    CardView assinaturaFechamentoCard;

    @BindView(R.id.testeConexaoLayout)
    LinearLayout testeConexaoLayout;

    @BindView(R.id.visualizarOS)
    Button visualizarOS;

    @BindView(R.id.instalacaoConluidaCard)
    CardView instalacaoConluidaCard;

    @BindView(R.id.naoMov)
    RadioButton naoMov;

    @BindView(R.id.simMov)
    RadioButton simMov;

    @BindView(R.id.naoMovMaterial)
    RadioButton naoMovMaterial;

    @BindView(R.id.simMovMaterial)
    RadioButton simMovMaterial;

    @BindView(R.id.groupSimNao)
    RadioGroup groupSimNao;

    @BindView(R.id.groupSimNaoMaterial)
    RadioGroup groupSimNaoMaterial;

    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.verficarNovamente)
    Button verficarNovamente;

    @BindView(R.id.verificaConexaoCard)
    CardView verificaConexaoCard;

    @BindView(R.id.errorVerificaConexao)
    TextView errorVerificaConexao;

    @BindView(R.id.voltarVerificaConexao)
    Button voltarVerificaConexao;

    @BindView(R.id.voltarTesteConexao)
    Button voltarTesteConexao;

    @BindView(R.id.avancarImagem)
    Button avancarImagem;

    @BindView(R.id.voltarImagem)
    Button voltarImagem;

    @BindView(R.id.obsFechamentoInsCon)
    EditText obsFechamentoInsCon;

    @BindView(R.id.fecharAtendimento)
    Button fecharAtendimento;

    @BindView(R.id.finalizarAtendimento)
    Button finalizarAtendimento;

    @BindView(R.id.dataHoraChegada)
    TextView dataHoraChegada;

    @BindView(R.id.anexarFotoPreview)
    TextView anexarImagemPreview;

    @BindView(R.id.equipamentosPreview)
    TextView equipamentosPreview;

    @BindView(R.id.materiaisPreview)
    TextView materiaisPreview;

    @BindView(R.id.observacaoPreview)
    TextView observacaoPreview;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.equipClientLay)
    LinearLayout equiClientLay;

    @BindView(R.id.equipamentosAutoComplete)
    AutoCompleteTextView equipamentosAutoComplete;

    @BindView(R.id.equipamentosLista)
    RecyclerView equipamentosLista;

    @BindView(R.id.materiaisLista)
    RecyclerView materiaisLista;

    @BindView(R.id.errorConexaoLabel)
    TextView errorConexaoLabel;

    @BindView(R.id.observacaoFechamentoCard)
    CardView observacaoFechamentoCard;

    @BindView(R.id.avancarMaterial)
    Button avancarMaterial;

    @BindView(R.id.voltarMaterial)
    Button voltarMaterial;

    @BindView(R.id.avancarEquipamento)
    Button avancarEquipamento;

    @BindView(R.id.voltarEquipamento)
    Button voltarEquipamento;

    @BindView(R.id.voltarObservacaoFechamento)
    Button voltarObservacaoFechamento;

    @BindView(R.id.avancarObservacaoFechamento)
    Button avancarObservacaoFechamento;

    @BindView(R.id.tipoFechamento)
    Spinner tipoFechamento;

    @BindView(R.id.previewFechamentoCard)
    CardView previewFechamentoCard;

    @BindView(R.id.movimentaMateriaisCard)
    CardView movimentaMateriaisCard;

    @BindView(R.id.movimentaEquipamentosCard)
    CardView movimentaEquipamentosCard;

    @BindView(R.id.avancarPreviewFechamento)
    Button avancarPreviewFechamento;

    @BindView(R.id.voltarPreviewFechamento)
    Button voltarPreviewFechamento;

    @BindView(R.id.avancarTemMovimentacao)
    Button avancarTemMovimentacao;

    @BindView(R.id.voltarTemMovimentacao)
    Button voltarTemMovimentacao;

    @BindView(R.id.avancarTemMovimentacaoMaterial)
    Button avancarTemMovimentacaoMaterial;

    @BindView(R.id.voltarTemMovimentacaoMaterial)
    Button voltarTemMovimentacaoMaterial;

    @BindView(R.id.avancarAtivarPlano)
    Button avancarAtivarPlano;

    /**
     * Mapping area holding the repeater and gateway spinners; setVisibilidadeMapeamento shows it
     * only for closing types whose getValidaMapeamento is true.
     */
    @BindView(R.id.dadosMapeamento)
    LinearLayout dadosMapeamento;

    @BindView(R.id.repetidora)
    Spinner repetidora;

    @BindView(R.id.gateway)
    Spinner gateway;

    @BindView(R.id.selecionarInterface)
    Button selecionarInterface;

    @BindView(R.id.interfacePreview)
    TextView interfacePreview;

    @BindView(R.id.temMovimentacaoEquipamentoCard)
    CardView temMovimentacaoEquipamentoCard;

    @BindView(R.id.temMovimentacaoMaterialCard)
    CardView temMovimentacaoMaterialCard;

    @BindView(R.id.addImageDocumento)
    LinearLayout addImageDocumento;

    /**
     * Thumbnails are added here by adicionarPreviewImagem in the same order as fotosFechamento; a
     * tap is mapped back to the list by child index.
     */
    @BindView(R.id.gridImagens)
    GridLayout gridImagens;

    @BindView(R.id.previewAssinatura)
    ImageView previewAssinatura;

    @BindView(R.id.imagensFechamentoCard)
    CardView imagensFechamentoCard;

    @BindView(R.id.sinalPreview)
    TextView sinalPreview;

    /**
     * Spinner shown while remote data loads; setVisibilidadeProgresso toggles it and skips it once
     * views are unbound.
     */
    @BindView(R.id.obtendoDados)
    ProgressBar obtendoDados;

    /**
     * Image cap. When quantidadeImagens reaches 6, the add button (addImageDocumento) is hidden;
     * deleting any image shows it again.
     */
    private final int maxImagens = 6;
    private AtivarPlano ativarPlano;
    private EquipamentoAdapter equipamentosAdapter;
    private List<Equipamento> equipamentosSelecionados;
    private List<Material> materiaisSelecionados;
    private AccessPoint interfaceSelecionada;
    /**
     * Starts as an empty list, so the repeater spinner stays empty until setRepetidoraRepository
     * supplies data and carregarRepetidoras is called.
     */
    private RepeaterList repetidoraRepository = new RepeaterList();
    private Repeater repetidoraSelecionada;
    private ListaGateways gatewayRepository = new ListaGateways();
    private Gateway gatewaySelecionado;
    private Equipamento equipamentoSelecionado;
    /**
     * Number of thumbnails in the grid. It is also the index where the next capture sits in
     * fotosFechamento, so it must be kept equal to the number of confirmed images.
     */
    private int quantidadeImagens = 0;
    /**
     * When true, atualizarBotoesFechamento keeps the image card on screen instead of advancing.
     * This matters when onStart reruns after the camera or gallery returns.
     */
    private Boolean tirandoFoto = false;
    /**
     * assinado records that a signature file exists. assinaturaAtiva (below) marks a signature
     * request in progress or done; both must be false before a new request is made automatically.
     */
    private Boolean assinado = false;
    /**
     * Image types offered in the selection dialog; defaults to Functions.getTiposImagensPadroes
     * and can be replaced through setTiposImagens.
     */
    private List<String> tiposImagens = Functions.getTiposImagensPadroes();
    /**
     * The pending flags are true until the first spinner selection restores the repeater or
     * gateway stored on the visit. After that, selections come from the user's choice.
     */
    private boolean repetidoraPendente = true;
    private boolean gatewayPendente = true;
    private boolean assinaturaAtiva = false;
    /**
     * Set when the barcode reader starts. onActivityResult only parses a scan while it is true,
     * and atualizarBotoesFechamento uses it to stay on the equipment list.
     */
    private boolean lendoCodigoBarras = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fech_inst_radio);
        // Keeps the display on during the closing flow; onBackPressed clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        login = LoginDao.getFirstLogin();

        // The id defaults to 0 when the extra is missing. If the cache has no visit for it,
        // requireNonNull throws at once instead of failing later on a null field.
        Long codAtendimento = getIntent().getLongExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), 0);
        atendimento = AtendimentoCache.findById(codAtendimento);
        Objects.requireNonNull(atendimento);
        // A visit already closed cannot be closed again, so the screen navigates back immediately.
        if (atendimento.getFechado()) {
            onBackPressed();
        }

        // The selection lists are created before configurarListas, because the list adapters are
        // built from these exact instances.
        equipamentosSelecionados = new ArrayList<>();
        materiaisSelecionados = new ArrayList<>();
        fotosFechamento = new ArrayList<>();


        configurarListas();
        tiposImagensAnexadas = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers this activity with ControleBotoesRadio before anything below can change card
        // visibility.
        ControleBotoesRadio.inicializar(this);

        FechamentoDialogHelper.showFechamentoDialogs(this);

        // Synchronises on every start, which includes returning from the camera, gallery, scanner
        // and other screens.
        ServicoSincronizacao.sincronizar(this, login);

        // With no saved status, the arrival time becomes now. atualizarDataChegada repeats this
        // lookup before displaying it.
        statusTecnico = StatusTecnicoCache.findById(atendimento.getCodAtendimento());

        if (statusTecnico == null) {
            statusTecnico = new StatusTecnicoAtendimento(atendimento.getCodAtendimento(), DateUtils.dataAtual());
        }

        ativarPlano = AtivarPlanoCache.findById(atendimento.getCodAtendimento());

        if (ativarPlano == null) {
            ativarPlano = new AtivarPlano(atendimento.getCodAtendimento());
        }

        etapas = EtapasDao.findById(atendimento.getCodAtendimento());

        if (etapas == null) {
            etapas = new Etapas(atendimento.getCodAtendimento());
            // A new Etapas marks the plan as enabled unless the contract is still awaiting
            // installation; for example, an awaiting contract gives false and any other status
            // gives true. It is saved at once.
            etapas.setAtivarPlano(!atendimento.getStatusContrato().equals(StatusHabilitacao.AGUARDANDO_INSTALACAO.getValor()));
            salvarEtapas();
        }

        // Must run after etapas is loaded, because carregarImagensSalvas reads and updates the
        // images-attached flag.
        carregarImagensSalvas();

        // Loaded before atualizarDataChegada and carregarFechamentos, since both read the saved
        // observation and closing code.
        dadosFechamento = DadosFechamentoDao.findById(atendimento.getCodAtendimento());

        if (dadosFechamento == null) {
            dadosFechamento = new DadosFechamento(atendimento.getCodAtendimento(), atendimento.getIdEmpresa());
        }

        // Starts the repeater request; the spinner is filled later by carregarRepetidoras.
        ServicoAtivacaoRadio.loadRepetidoras(this, login);
        atualizarDataChegada();
        carregarFechamentos();
        ocultarTestesConexao();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persists visit, steps, closing data and images. ativarPlano is not saved here; it is
        // saved by the methods that change it and by onBackPressed. The signature path is written
        // last so that imagensSalvas is stored again including it.
        salvarAtendimento();
        salvarEtapas();
        salvarDadosFechamento();
        salvarImagensSalvas();
        salvarCaminhoAssinatura();
    }

    /**
     * Reloads the visit and its step data after the visit is refreshed, then rebuilds the spinner,
     * date and layout. It finishes by dismissing alerta, so alerta must already be set.
     */
    public void recarregarAtendimento(Long codAtendimento) {

        atendimento = AtendimentoCache.findById(codAtendimento);

        if (atendimento == null || atendimento.getCodAtendimento() == null) {
            onBackPressed();
            return;
        }

        // Warns that the plan cannot be enabled while the contract awaits installation; the flow
        // continues anyway.
        if (atendimento.getStatusContrato().equals(StatusHabilitacao.AGUARDANDO_INSTALACAO.getValor())) {
            Functions.alertInfor(getDrawer(), getString(R.string.nao_possivel_habilitar_plano));
        }

        ativarPlano = AtivarPlanoCache.findById(atendimento.getCodAtendimento());
        if (ativarPlano == null) {
            ativarPlano = new AtivarPlano(atendimento.getCodAtendimento());
        }

        etapas = EtapasDao.findById(atendimento.getCodAtendimento());
        // Two rules set the plan-enabled flag. A new Etapas counts anything but "awaiting
        // installation" as enabled; an existing one counts only "enabled" status. A contract in a
        // third status therefore gives true for new steps and false for existing ones.
        if (etapas == null) {
            etapas = new Etapas(atendimento.getCodAtendimento());
            etapas.setAtivarPlano(!atendimento.getStatusContrato().equals(StatusHabilitacao.AGUARDANDO_INSTALACAO.getValor()));
            salvarEtapas();
        } else {
            etapas.setAtivarPlano(atendimento.getStatusContrato().equals(StatusHabilitacao.HABILITADO.getValor()));
            salvarEtapas();
        }

        dadosFechamento = DadosFechamentoDao.findById(atendimento.getCodAtendimento());

        if (dadosFechamento == null) {
            dadosFechamento = new DadosFechamento(atendimento.getCodAtendimento(), atendimento.getIdEmpresa());
        }

         carregarFechamentos();

        atualizarDataChegada();
        ocultarTestesConexao();

        alerta.dismiss();
    }

    /**
     * Restores the signature preview and rebuilds the image grid from the persisted paths. It also
     * recomputes whether every image has already been uploaded.
     */
    private void carregarImagensSalvas() {
        imagensSalvas = ImagensSalvasDao.findById(atendimento.getCodAtendimento());

        // First visit to this screen: an empty record is stored so later saves and lookups find
        // one.
        if (imagensSalvas == null) {
            imagensSalvas = new ImagensSalvas(atendimento.getCodAtendimento());
            salvarImagensSalvas();
        } else {
            // A stored signature whose file still exists sets both assinado and assinaturaAtiva.
            // The flow then neither asks for a new signature nor blocks finalizarAtendimentoEvent.
            if (imagensSalvas.getCaminhoAssinatura() != null && !imagensSalvas.getCaminhoAssinatura().trim().equals("")) {
                arquivoAssinatura = FileUtil.getArquivo(imagensSalvas.getCaminhoAssinatura());
                if (arquivoAssinatura != null) {
                    assinado = true;
                    assinaturaAtiva = true;
                    previewAssinatura.setImageBitmap(BitmapFactory.decodeFile(arquivoAssinatura.getAbsolutePath()));
                }
            }

            // The grid is only rebuilt while the images step is unfinished; once it is complete,
            // the saved images are not shown again.
            if (!etapas.getAnexarImagem() && imagensSalvas.getCaminhoImagensAtendimento() != null) {
                // Becomes false if the list is empty or any entry is unsent. For example, three
                // saved images with one unsent leave the step open.
                boolean fotosEnviadas = true;
                if (imagensSalvas.getCaminhoImagensAtendimento().size() <= 0) {
                    fotosEnviadas = false;
                }

                Bitmap temp;
                File imagem;

                for (ImagemAtendimento caminho : imagensSalvas.getCaminhoImagensAtendimento()) {
                    if (!caminho.isEnviada()) {
                        fotosEnviadas = false;
                    }
                    // Entries whose path is the literal text "null" are skipped.
                    if (!caminho.getCaminho().equalsIgnoreCase("null")) {
                        imagem = FileUtil.getArquivo(caminho.getCaminho());
                        if (imagem != null) {
                            boolean permitido = true;
                            // onStart runs on every return to the screen while fotosFechamento
                            // keeps its entries, so files already in the list, compared by name,
                            // are not added twice.
                            for (ArquivoImagem foto : fotosFechamento) {
                                if (foto.getArquivo().getName().equals(imagem.getName())) {
                                    permitido = false;
                                    break;
                                }
                            }
                            if (permitido) {
                                String tipo;
                                // The type is the file name up to the first underscore (X_Y.jpg
                                // gives X). A name made only of underscores splits to an empty
                                // array and falls back to PADRAO.
                                if (imagem.getName().split("_").length >= 1) {
                                    tipo = imagem.getName().split("_")[0];
                                } else {
                                    tipo = "PADRAO";
                                }

                                fotosFechamento.add(new ArquivoImagem(imagem, tipo, caminho.isEnviada()));
                                tiposImagensAnexadas.add(tipo);

                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // inSampleSize 4 decodes at a quarter of the width and height (a
                                // sixteenth of the pixels) before scaling to the 80 by 80
                                // thumbnail, which keeps memory low for camera-sized files.
                                options.inSampleSize = 4;
                                temp = BitmapFactory.decodeFile(caminho.getCaminho(), options);
                                temp = Bitmap.createScaledBitmap(temp, 80, 80, true);
                                adicionarPreviewImagem(temp, quantidadeImagens);
                                quantidadeImagens++;
                                if (quantidadeImagens >= maxImagens) {
                                    addImageDocumento.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                // When every stored image was already uploaded, the capture flag is cleared so the
                // flow can move past the image card.
                if (fotosEnviadas) {
                    tirandoFoto = false;
                }
                etapas.setAnexarImagem(fotosEnviadas);
                salvarEtapas();
            }
        }
    }

    /**
     * Only a real signature file is recorded; with none, the stored path is left as it is.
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

    /**
     * Hides the back buttons of the connection-test cards and the client equipment area for this
     * radio flow.
     */
    private void ocultarTestesConexao() {
        voltarTesteConexao.setVisibility(View.GONE);
        voltarVerificaConexao.setVisibility(View.GONE);
        equiClientLay.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // Unlike onPause, this path also saves ativarPlano before leaving, then clears the
        // keep-screen-on flag and navigates to the parent activity.
        salvarAtendimento();
        salvarAtivarPlano();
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

    /**
     * finish() skips the saves made in onBackPressed; onPause still persists everything except
     * ativarPlano. Every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_return) {
            finish();
        }
        return true;
    }

    public void salvarAtendimento() {
        AtendimentoCache.save(atendimento);
    }

    public void salvarAtivarPlano() {
        AtivarPlanoCache.save(ativarPlano);
    }

    public void salvarEtapas() {
        EtapasDao.save(etapas);
    }

    public void salvarDadosFechamento() {
        DadosFechamentoDao.save(dadosFechamento);
    }

    /**
     * Fills the closing-type spinner with the visit's closing descriptions. When a closing was
     * already saved, it finds and locks that type; for example, with a saved code matching the
     * third closing, posicaoFechamento becomes 2.
     */
    private void carregarFechamentos() {
        List<Fechamento> fechamentoList = atendimento.getFechamentos();
        ArrayList<String> listFechamento = new ArrayList<>();
        for (Fechamento fechamento : fechamentoList) {
            listFechamento.add(fechamento.getDescricaoFechamento());
            // The saved code is only matched once the closing has been saved; before that, the
            // spinner stays free.
            if (etapas.getFechamento() && dadosFechamento.getCodFechamento() != null
                    && fechamento.getCodFechamento().longValue() == dadosFechamento.getCodFechamento().longValue()) {
                // The matching description has just been appended, so its index is the list size
                // minus one.
                posicaoFechamento = listFechamento.size() - 1;
                this.fechamento = fechamento;
            }
        }

        // The listener is attached before the adapter and selections below, so those selection
        // changes also reach TipoFechamentoListener.
        tipoFechamento.setOnItemSelectedListener(new TipoFechamentoListener(this));

        ArrayAdapter<String> adapterTipoFechamento = new ArrayAdapter<>(this, R.layout.layout_item_simples_spinner, listFechamento);
        adapterTipoFechamento.setDropDownViewResource(R.layout.layout_item_simples_spinner);
        tipoFechamento.setAdapter(adapterTipoFechamento);

        if (posicaoFechamento != null) {
            tipoFechamento.setSelection(posicaoFechamento);
        }

        // A saved closing is shown and the spinner disabled, so the type cannot change after its
        // data was stored.
        if (etapas.getFechamento() && posicaoFechamento != null) {
            tipoFechamento.setSelection(posicaoFechamento);
            tipoFechamento.setEnabled(false);
        }

        // A stored spinner position is applied last and wins over the saved-code match.
        if (dadosFechamento.getPosicaoFechamento() != null) {
            tipoFechamento.setSelection(dadosFechamento.getPosicaoFechamento());
        }
    }

    public void carregarRepetidoras() {
        // Views are null after unbinder.unbind() in onDestroy, so calls that arrive after that are
        // ignored.
        if(repetidora!=null) {
            repetidora.setOnItemSelectedListener(new RepetidoraSelecionadaListener(this));
            ArrayAdapter<Repeater> adapterRepetidora = new ArrayAdapter<>(this, R.layout.layout_item_simples_spinner, repetidoraRepository.getRepetidoras());
            adapterRepetidora.setDropDownViewResource(R.layout.layout_item_simples_spinner);
            repetidora.setAdapter(adapterRepetidora);

            // Cleared because any earlier selection belongs to the replaced list;
            // selecionarRepetidora sets it again.
            repetidoraSelecionada = null;
        }
    }

    /**
     * The first call restores the repeater stored on the visit by searching the list linearly. For
     * example, ids 5, 9, 12 with stored id 9 select index 1. Later calls take the item at the
     * position the user picked. Either way, gateways are then requested for the new selection.
     */
    public void selecionarRepetidora(Integer position) {
        if (repetidoraPendente && atendimento.getIdRepetidora() != null) {
            int index = 0;
            if (atendimento.getIdRepetidora() != null) {
                while (index < repetidoraRepository.getRepetidoras().size() && atendimento.getIdRepetidora().longValue()
                        != repetidoraRepository.getRepetidoras().get(index).getRepeaterId().longValue()) {
                    index++;
                }
            }
            if (index >= repetidoraRepository.getRepetidoras().size()) {
                index = position;
            }
            repetidora.setSelection(index);
            // Cleared after the first restore, so later calls honour the user's choice instead of
            // the stored id.
            repetidoraPendente = false;
            repetidoraSelecionada = repetidoraRepository.getRepetidoras().get(index);
        } else {
            repetidoraSelecionada = (Repeater) repetidora.getItemAtPosition(position);
        }

        ServicoAtivacaoRadio.loadGateways(this, login);
    }

    /**
     * Same pattern as carregarRepetidoras. The interface is cleared too, because it belongs to a
     * gateway of the replaced list.
     */
    public void carregarGateways() {
        if(gateway!=null) {
            gateway.setOnItemSelectedListener(new GatewaySelecionadoListener(this));
            ArrayAdapter<Gateway> adapterGateways = new ArrayAdapter<>(this, R.layout.layout_item_simples_spinner, gatewayRepository.getGateways());
            adapterGateways.setDropDownViewResource(R.layout.layout_item_simples_spinner);
            gateway.setAdapter(adapterGateways);

            gatewaySelecionado = null;
            interfaceSelecionada = null;
        }
    }

    /**
     * Mirrors selecionarRepetidora. The first call restores the stored gateway by id and then
     * binds the stored interface; later calls use the clicked position and leave the interface to
     * the user.
     */
    public void selecionarGateway(Integer position) {
        if (gatewayPendente && atendimento.getIdGateway() != null) {
            int index = 0;
            if (atendimento.getIdGateway() != null) {
                while (index < gatewayRepository.getGateways().size() && atendimento.getIdGateway().longValue()
                        != gatewayRepository.getGateways().get(index).getIdGateway().longValue()) {
                    index++;
                }
            }
            if (index >= gatewayRepository.getGateways().size()) {
                index = position;
            }
            gateway.setSelection(index);
            gatewayPendente = false;
            gatewaySelecionado = gatewayRepository.getGateways().get(index);
            vincularInterface();
        } else {
            gatewaySelecionado = (Gateway) gateway.getItemAtPosition(position);
        }
    }

    /**
     * Finds the stored interface in the restored gateway by code and writes repeater, gateway and
     * interface ids back to the visit and the activation data. Both are persisted and the preview
     * updated. It relies on repetidoraSelecionada being set, which happens before gateways are
     * requested.
     */
    private void vincularInterface() {
        if (atendimento.getIdInterface() != null) {
            int index = 0;
            while (index < gatewaySelecionado.getEstatisticas().size() && atendimento.getIdInterface().longValue()
                    != gatewaySelecionado.getEstatisticas().get(index).getCodigo().longValue()) {
                index++;
            }
            if (index >= gatewaySelecionado.getEstatisticas().size()) {
                return;
            }
            interfaceSelecionada = gatewaySelecionado.getEstatisticas().get(index);
            atendimento.setIdRepetidora(repetidoraSelecionada.getRepeaterId());
            atendimento.setIdGateway(gatewaySelecionado.getIdGateway());
            atendimento.setIdInterface(interfaceSelecionada.getCodigo());

            ativarPlano.getDadosAtivacao().setIDInterface(interfaceSelecionada.getCodigo().toString());

            salvarAtendimento();
            salvarAtivarPlano();

            interfacePreview.setText(interfaceSelecionada.toString());
        }
    }

    public void setVisibilidadeProgresso(int value) {
        if (obtendoDados != null) {
            obtendoDados.setVisibility(value);
        }
    }

    /**
     * Fills the equipment autocomplete. A supplied PatrimonioTecnico list wins; otherwise the
     * local DAO is read, filtered by the visit's SAP branch when login integrates with SAP.
     * Picking a suggestion adds it at once through adicionaEquipamentoEvent.
     */
    public void carregarEquipamentos(PatrimonioTecnico patrimonioTecnico) {
        if (equipamentosAutoComplete != null) {
            List<Equipamento> equipamentos;
            if (patrimonioTecnico != null && patrimonioTecnico.getEquipamentos() != null) {
                equipamentos = patrimonioTecnico.getEquipamentos();
            } else {
                if (login.getIntegraSap()) {
                    equipamentos = EquipamentoDao.listByTecnicoFilialOrdenado(login.getCodTecnico(), atendimento.getFilialSapTecnico());
                } else {
                    equipamentos = EquipamentoDao.listByTecnicoOrdenado(login.getCodTecnico());
                }
            }

            equipamentosAdapter = new EquipamentoAdapter(this, android.R.layout.simple_list_item_1, equipamentos);
            equipamentosAutoComplete.setAdapter(equipamentosAdapter);

            // Suggestions appear from the first typed character.
            equipamentosAutoComplete.setThreshold(1);

            equipamentosAutoComplete.setOnItemClickListener((parent, view, position, id) -> {
                equipamentoSelecionado = equipamentosAdapter.getItem(position);
                adicionaEquipamentoEvent();
            });
        }

        try{
            // Closes the equipment loading dialog if one was set, even when the views were already
            // gone.
            if (alertaObtendoEquipamento != null) alertaObtendoEquipamento.dismiss();
        }  catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Shows the arrival time from the technician status cache, falling back to now.
     */
    private void atualizarDataChegada() {
        statusTecnico = StatusTecnicoCache.findById(atendimento.getCodAtendimento());
        if (statusTecnico == null) {
            statusTecnico = new StatusTecnicoAtendimento(atendimento.getCodAtendimento(), DateUtils.dataAtual());
        }

        dataHoraChegada.setText(DateUtils.formatarDataHora(statusTecnico.getInicioAtividade()));
        // The saved observation only replaces the field when it has visible text; otherwise
        // whatever the user typed stays.
        obsFechamentoInsCon.setText((dadosFechamento.getObservacao() != null && !dadosFechamento.getObservacao().trim().equals("")) ? dadosFechamento.getObservacao() : obsFechamentoInsCon.getText());
    }

    /**
     * Builds the preview from in-memory state: current selections, the images flag and the text in
     * the observation field. Each item is on its own line, as "item \n".
     */
    public void atualizarPreviewFechamento() {
        anexarImagemPreview.setText((etapas.getAnexarImagem() ? TextoPadrao.SIM : TextoPadrao.NAO).getValor());
        String equi = "";
        String mat = "";
        for (Equipamento equipamento : equipamentosSelecionados) {
            equi = equi.concat(String.format("%s \n", equipamento.toString()));
        }
        for (Material material : materiaisSelecionados) {
            mat = mat.concat(String.format("%s \n", material.toString()));
        }
        equipamentosPreview.setText(equi);
        materiaisPreview.setText(mat);
        observacaoPreview.setText(obsFechamentoInsCon.getText());
    }

    /**
     * Builds the preview from persisted data instead. It re-selects the saved closing type in the
     * spinner and rebuilds the equipment and material lists from dadosFechamento. Each part has
     * its own try so a failure in one still fills the others.
     */
    public void carregarPreviewFechamento() {
        String mat = "";
        try {
            Fechamento temp = new Fechamento();
            // Falls back to an empty Fechamento when no visit closing has the saved code.
            for (Fechamento fech : atendimento.getFechamentos()) {
                if (fech.getCodFechamento().longValue() == dadosFechamento.getCodFechamento().longValue()) {
                    temp = fech;
                    break;
                }
            }
            int index = 0;
            while (index < tipoFechamento.getAdapter().getCount()) {
                if (tipoFechamento.getAdapter().getItem(index).toString().equals(temp.getDescricaoFechamento())) {
                    break;
                }
                index++;

            }
            tipoFechamento.setSelection(index);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            anexarImagemPreview.setText((etapas.getAnexarImagem() ? TextoPadrao.SIM : TextoPadrao.NAO).getValor());
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (!login.getIntegraSap()) {

                // Without SAP, only product and material codes are stored. The full objects are
                // loaded again from the DAOs, and the saved quantity is copied onto each material;
                // for example, code 7 stored with quantity 3 gives the loaded material 7 a
                // quantity of 3.
                if (dadosFechamento.getMovimentacoesEquipamentos() != null) {
                    long[] codProdutos = new long[dadosFechamento.getMovimentacoesEquipamentos().size()];
                    for (int i = 0; i < codProdutos.length; i++) {
                        codProdutos[i] = ((MovimentacaoEquipamento) dadosFechamento.getMovimentacoesEquipamentos().get(i)).getCodEquipamento();
                    }
                    equipamentosSelecionados = EquipamentoDao.listByCodProdutos(codProdutos);
                }

                if (dadosFechamento.getMovimentacoesMateriais() != null) {
                    long[] codMateriaiss = new long[dadosFechamento.getMovimentacoesMateriais().size()];
                    for (int i = 0; i < codMateriaiss.length; i++) {
                        codMateriaiss[i] = ((MovimentacaoMaterial) dadosFechamento.getMovimentacoesMateriais().get(i)).getCodMaterial();
                    }
                    materiaisSelecionados = MaterialDao.listByCodigos(codMateriaiss);

                    for (Material material : materiaisSelecionados) {
                        for (MovimentacaoMaterial temp : dadosFechamento.getMovimentacoesMateriais()) {
                            if (temp.getCodMaterial().longValue() == material.getCodMaterial().longValue()) {
                                material.setQuantidadeMaterial(temp.getQtdeMaterial());
                                break;
                            }
                        }
                    }
                }

            } else {
                // With SAP, the full equipment and material lists were stored in dadosFechamento
                // and are used directly.
                if (dadosFechamento.getEquipamentosSap() != null) {
                    equipamentosSelecionados = dadosFechamento.getEquipamentosSap();
                }
                if (dadosFechamento.getMateriaisSap() != null) {
                    materiaisSelecionados = dadosFechamento.getMateriaisSap();
                }
            }



            String equi = "";

            for (Equipamento equipamento : equipamentosSelecionados) {
                equi = equi.concat(String.format("%s \n", equipamento.toString()));
            }
            for (Material material : materiaisSelecionados) {
                mat = mat.concat(String.format("%s \n", material.toString()));
            }
            equipamentosPreview.setText(equi);
            materiaisPreview.setText(mat);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            observacaoPreview.setText(dadosFechamento.getObservacao());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Creates a typed image file and launches the camera to write into it through FileProvider.
     * The entry is appended to fotosFechamento before the camera starts so onActivityResult can
     * find it at index quantidadeImagens. tirandoFoto is set even if no camera app resolves.
     */
    private void tirarFoto(String tipo) {
        tirandoFoto = true;
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = FileUtil.criarArquivoImagem(this, tipo, atendimento.getCodContrato());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // The FileProvider authority comes from formatting TextoPadrao.PROVIDER with the
                // package name, and must match the provider declared for this app.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), String.format(TextoPadrao.PROVIDER.getValor(), getApplicationContext().getPackageName()), photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                fotosFechamento.add(new ArquivoImagem(photoFile, tipo));
                tiposImagensAnexadas.add(tipo);

                startActivityForResult(pictureIntent, TipoCaptura.FOTO.getCodigo());
            }
        }
    }

    /**
     * Handles results from the barcode reader, the camera and the gallery. A valid result adds a
     * thumbnail and a persisted path; a cancelled or failed capture drops the pending entry. The
     * image card is always shown again at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        try {
            // Scanner results only count while lendoCodigoBarras is set. Every other result sets
            // tirandoFoto, so the next layout pass keeps the image card.
            if(requestCode == TipoCaptura.COD_BARRAS.getCodigo() && lendoCodigoBarras){
                IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, resultData);
                if (intentResult != null) {
                    if (intentResult.getContents() != null) {
                        // Colons are stripped and 12 characters are required, so AA:BB:CC:DD:EE:FF
                        // becomes AABBCCDDEEFF and is looked up; anything else shows the
                        // invalid-MAC toast.
                        String macAddress = intentResult.getContents().replace(":", "");
                        if (macAddress.length() == 12) {
                            EquipmentSearchHelper.findEquipmentByMac(this, macAddress);
                        } else {
                            Toast.makeText(this, "MAC inválido, tente novamente!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else {
                tirandoFoto = true;
            }

            if (resultCode == Activity.RESULT_OK) {

                if (requestCode == TipoCaptura.FOTO.getCodigo()) {
                    // The camera wrote into the file appended by tirarFoto, which sits at index
                    // quantidadeImagens because every confirmed image sits before it.
                    File foto = fotosFechamento.get(quantidadeImagens).getArquivo();
                    String caminho = foto.getAbsolutePath();
                    Bitmap image = null;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 4;
                    image = BitmapFactory.decodeFile(caminho, options);
                    image = Bitmap.createScaledBitmap(image, 80, 80, true);

                    adicionarPreviewImagem(image, quantidadeImagens);

                    quantidadeImagens++;
                    if (quantidadeImagens >= maxImagens) {
                        addImageDocumento.setVisibility(View.GONE);
                    }

                    imagensSalvas.getCaminhoImagensAtendimento().add(new ImagemAtendimento(foto));
                    salvarImagensSalvas();
                }

                if (requestCode == TipoCaptura.GALERIA.getCodigo()) {
                    // The picked content is copied to a temporary file, then into a freshly named
                    // file of the selected type (PADRAO when none). Only after that is it added to
                    // the lists, the grid and the persisted paths.
                    File imagemTemp = FileUtil.obterArquivoDaUri(this, resultData.getData(), tipoImagemSelecionada, atendimento.getCodContrato());
                    if (imagemTemp != null) {
                        tipoImagemSelecionada = (tipoImagemSelecionada == null || tipoImagemSelecionada.trim().equals("")) ? "PADRAO" : tipoImagemSelecionada;
                        File imagemDst = FileUtil.criarArquivoImagem(this, tipoImagemSelecionada, atendimento.getCodContrato());
                        FileUtil.copiarArquivo(imagemTemp, imagemDst);
                        fotosFechamento.add(new ArquivoImagem(imagemDst, tipoImagemSelecionada));
                        tiposImagensAnexadas.add(tipoImagemSelecionada);
                        String caminho = imagemDst.getAbsolutePath();
                        Bitmap image = null;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4;
                        image = BitmapFactory.decodeFile(caminho, options);
                        image = Bitmap.createScaledBitmap(image, 80, 80, true);
                        adicionarPreviewImagem(image, quantidadeImagens);

                        quantidadeImagens++;
                        if (quantidadeImagens >= maxImagens) {
                            addImageDocumento.setVisibility(View.GONE);
                        }
                        imagensSalvas.getCaminhoImagensAtendimento().add(new ImagemAtendimento(imagemDst));
                        salvarImagensSalvas();
                    }
                }

            } else if (requestCode == TipoCaptura.FOTO.getCodigo()) {
                // A cancelled capture removes the pending entry at index quantidadeImagens,
                // keeping the list the same length as the grid.
                fotosFechamento.remove(quantidadeImagens);
                tiposImagensAnexadas.remove(quantidadeImagens);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an error during a capture, the same rollback runs if the pending entry is in the list.
            if (requestCode == TipoCaptura.FOTO.getCodigo() && fotosFechamento.size() > quantidadeImagens) {
                fotosFechamento.remove(quantidadeImagens);
                tiposImagensAnexadas.remove(quantidadeImagens);
            }
        }

        ControleBotoesRadio.setVisibilidadeCards(
                View.GONE,
                View.GONE,
                View.VISIBLE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE);
    }

    /**
     * Shows the repeater and gateway mapping area only for closing types that validate mapping.
     */
    private void setVisibilidadeMapeamento(boolean validaMapeamento) {
        int valida = View.GONE;
        if (validaMapeamento) {
            valida = View.VISIBLE;
        }

        dadosMapeamento.setVisibility(valida);
    }

    /**
     * Stores the chosen spinner position, finds the closing whose description equals the selected
     * text and records its code in the activation data. It then sets mapping visibility and
     * recomputes which card to show.
     */
    public void selecionarTipoFechamento(Integer posicao) {
        posicaoFechamento = posicao;
        dadosFechamento.setPosicaoFechamento(posicao);
        salvarDadosFechamento();

        String tipo = tipoFechamento.getItemAtPosition(posicao).toString();
        for (Fechamento fechamento : atendimento.getFechamentos()) {
            if (fechamento.getDescricaoFechamento().equals(tipo)) {
                this.fechamento = fechamento;
                break;
            }
        }

        ativarPlano.getDadosAtivacao().setIdFechamento(fechamento.getCodFechamento());
        salvarAtivarPlano();
        setVisibilidadeMapeamento(fechamento.getValidaMapeamento());

        atualizarBotoesFechamento();
    }

    /**
     * Chooses the visible card from the closing type, the Etapas flags and the visit's movement
     * rules. It is called after every closing-type selection, so a resumed flow lands on the step
     * where it stopped.
     */
    private void atualizarBotoesFechamento() {
        // A closing code of -100 hides every card.
        if (fechamento.getCodFechamento() == -100) {
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE);
        } else {
            // A finished visit shows only slot 11, whatever the type.
            if (etapas.getOsAssinada()) {

                ControleBotoesRadio.setVisibilidadeCards(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE);

            } else {
                // Installation-concluded closings go through plan activation, images, stock
                // movement and observation before the preview.
                if (FechamentoUtils.getCodigoFechamento(fechamento, ativarPlano) == CodigoFechamento.INSTALACAO_CONCLUIDA) {
                    voltarObservacaoFechamento.setVisibility(View.VISIBLE);

                    // Once the closing is saved, only the preview, signature or send step remains.
                    if (etapas.getFechamento()) {

                        carregarPreviewFechamento();

                        // With a mandatory signature, a new request is made only when none is
                        // active or stored. Slot 10 stays visible until the signature has been
                        // sent.
                        if (fechamento.getAssinaturaDigitalObrigatoria()) {
                            if (!etapas.getAssinatura()) {

                                if (!assinaturaAtiva && !assinado) {
                                    AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
                                }

                                ControleBotoesRadio.setVisibilidadeCards(
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.VISIBLE,
                                        View.GONE);

                            } else {
                                // After the signature is sent, the preview's advance button is
                                // relabelled, loses its icon and is rebound to send directly. The
                                // back button is hidden so saved data cannot be edited.
                                ControleBotoesRadio.setTextoAvancar(getString(R.string.finalziar_atendimento));
                                avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                                avancarPreviewFechamento.setOnClickListener(this::onFinalizarComAssinatura);
                                voltarPreviewFechamento.setVisibility(View.GONE);
                                ControleBotoesRadio.setVisibilidadeCards(
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.VISIBLE,
                                        View.GONE,
                                        View.GONE);
                            }
                        } else {
                            ControleBotoesRadio.setTextoAvancar(getString(R.string.finalziar_atendimento));
                            avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                            avancarPreviewFechamento.setOnClickListener(this::onFinalizarSemAssinatura);
                            voltarPreviewFechamento.setVisibility(View.GONE);
                            ControleBotoesRadio.setVisibilidadeCards(
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.VISIBLE,
                                    View.GONE,
                                    View.GONE);
                        }
                    } else {

                        // && binds tighter than ||, so this reads (status known and not awaiting
                        // installation) or plan activated. For example, a null status with the
                        // plan activated still passes.
                        if (atendimento.getStatusContrato() != null && !atendimento.getStatusContrato().equals(StatusHabilitacao.AGUARDANDO_INSTALACAO.getValor()) || etapas.getAtivarPlano()) {
                            if (!tirandoFoto) {
                                // Mandatory images not yet uploaded keep slot 3 visible.
                                if (!etapas.getAnexarImagem() && fechamento.getImagensConclusaoVisita()) {
                                    ControleBotoesRadio.setVisibilidadeCards(
                                            View.GONE,
                                            View.GONE,
                                            View.VISIBLE,
                                            View.GONE,
                                            View.GONE,
                                            View.GONE,
                                            View.GONE,
                                            View.GONE,
                                            View.GONE,
                                            View.GONE,
                                            View.GONE);
                                } else {
                                    // Stock rules decide the next card. Mandatory equipment
                                    // movement goes straight to the list in slot 5. Optional
                                    // movement asks first in slot 4, unless the scanner is active,
                                    // in which case it stays on the list. With no equipment
                                    // movement, it goes to the observation in slot 8.
                                    if (atendimento.getMovimentaEstoqueAtendimento() && !atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                                        if (atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                                            ControleBotoesRadio.setVisibilidadeCards(
                                                    View.GONE,
                                                    View.GONE,
                                                    View.GONE,
                                                    View.GONE,
                                                    View.VISIBLE,
                                                    View.GONE,
                                                    View.GONE,
                                                    View.GONE,
                                                    View.GONE,
                                                    View.GONE,
                                                    View.GONE);


                                        } else {
                                            //validar código de barra
                                            if(lendoCodigoBarras) {
                                                ControleBotoesRadio.setVisibilidadeCards(
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.VISIBLE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE);
                                            } else {
                                                ControleBotoesRadio.setVisibilidadeCards(
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.VISIBLE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE,
                                                        View.GONE);
                                            }
                                        }

                                    } else {
                                        ControleBotoesRadio.setVisibilidadeCards(
                                                View.GONE,
                                                View.GONE,
                                                View.GONE,
                                                View.GONE,
                                                View.GONE,
                                                View.GONE,
                                                View.GONE,
                                                View.VISIBLE,
                                                View.GONE,
                                                View.GONE,
                                                View.GONE);

                                    }
                                }
                            } else {
                                ControleBotoesRadio.setVisibilidadeCards(
                                        View.GONE,
                                        View.GONE,
                                        View.VISIBLE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE,
                                        View.GONE);
                            }

                            // The connection test layout is hidden whenever the plan can be
                            // treated as active.
                            getTesteConexaoLayout().setVisibility(View.GONE);

                        } else {
                            // Plan not yet activatable: only slot 1 is shown.
                            ControleBotoesRadio.setVisibilidadeCards(
                                    View.VISIBLE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE);
                        }

                        // Thirteen positional visibility flags for the step buttons as defined by
                        // ControleBotoesRadio; this set hides the eighth and twelfth.
                        ControleBotoesRadio.setVisibilidadeBotoes(
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.GONE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.GONE,
                                View.VISIBLE);

                        // Restores the normal "advance" label and arrow icon that the send
                        // branches remove.
                        ControleBotoesRadio.setTextoAvancar(getString(R.string.avancar));
                        avancarPreviewFechamento.setCompoundDrawables(null, null, getDrawable(R.drawable.icone_botao_prosseguir_24px), null);
                    }

                } else {
                    // Other closing types skip plan activation and stock. Unsaved, they go to the
                    // observation, or to the images while a capture is in progress. Saved but
                    // unfinished, they show the preview wired to send.
                    if (!etapas.getFechamento()) {
                        if (!tirandoFoto) {
                            ControleBotoesRadio.setVisibilidadeCards(
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.VISIBLE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE);
                        } else {
                            ControleBotoesRadio.setVisibilidadeCards(
                                    View.GONE,
                                    View.GONE,
                                    View.VISIBLE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE);
                        }

                        ControleBotoesRadio.setVisibilidadeBotoes(
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.GONE,
                                View.VISIBLE,
                                View.VISIBLE,
                                View.GONE,
                                View.VISIBLE);

                        ControleBotoesRadio.setTextoAvancar(getString(R.string.finalziar_atendimento));
                        avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                    } else {
                        if (!etapas.getOsAssinada()) {
                            carregarPreviewFechamento();
                            ControleBotoesRadio.setTextoAvancar(getString(R.string.finalziar_atendimento));
                            avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                            avancarPreviewFechamento.setOnClickListener(this::onFinalizarPreview);
                            voltarPreviewFechamento.setVisibility(View.GONE);
                            ControleBotoesRadio.setVisibilidadeCards(
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.VISIBLE,
                                    View.GONE,
                                    View.GONE
                            );
                        } else {
                            ControleBotoesRadio.setVisibilidadeCards(
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.GONE,
                                    View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * The three finishing handlers all send the closing; they only differ by the branch that bound
     * them.
     */
    private void onFinalizarComAssinatura(View view) {
        enviarAtendimento();
    }

    private void onFinalizarSemAssinatura(View view) {
        enviarAtendimento();
    }

    private void onFinalizarPreview(View view) {
        enviarAtendimento();
    }

    /**
     * Shows the persisted preview with its advance button rebound to send and the back button
     * hidden.
     */
    public void mostrarPreviewFinal(){
        carregarPreviewFechamento();
        ControleBotoesRadio.setTextoAvancar(getString(R.string.finalziar_atendimento));
        avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
        avancarPreviewFechamento.setOnClickListener(this::onFinalizarPreviewSimples);
        voltarPreviewFechamento.setVisibility(View.GONE);
        ControleBotoesRadio.setVisibilidadeCards(
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.VISIBLE,
                View.GONE,
                View.GONE
        );
    }

    private void onFinalizarPreviewSimples(View view) {
        enviarAtendimento();
    }

    /**
     * Both RecyclerViews get adapters over the selection lists created in onCreate, laid out
     * vertically.
     */
    private void configurarListas() {
        equipamentosLista.setAdapter(new EquipamentoMovimentacaoAdapter(equipamentosSelecionados, this));
        RecyclerView.LayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        equipamentosLista.setLayoutManager(layout);

        materiaisLista.setAdapter(new MaterialMovimentacaoAdapter(materiaisSelecionados, this));
        RecyclerView.LayoutManager layoutMateriais = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        materiaisLista.setLayoutManager(layoutMateriais);
    }

    //ACIONANDO O BOTÃO ADD EQUIPAMENTO
    @OnClick(R.id.addEquipamento)
    public void adicionaEquipamentoEvent() {
        // Requires a suggestion to have been picked and the field not blank. The technician's own
        // stock record for that product is then read, and Functions.validaMovimentacaoEquipamento
        // decides whether it may join the list, using the rule that allows several of the same
        // type. A refused equipment only gets a dialog when repeats are disallowed.
        if (equipamentoSelecionado != null && !equipamentosAutoComplete.getText().toString().trim().equals("")) {
            Long selecionado = equipamentoSelecionado.getCodProduto();
            Equipamento equipamento = EquipamentoDao.findByProdutoTecnico(login.getCodTecnico(), selecionado);
            if (equipamento != null) {
                boolean permiteVariasMovMesmoTipoEquip = atendimento.getRegraMovimentacao().isPermiteVariasMovMesmoTipoEquip();
                boolean permitido = Functions.validaMovimentacaoEquipamento(equipamento, equipamentosSelecionados, permiteVariasMovMesmoTipoEquip, login.getIntegraSap());
                if (permitido) {
                    equipamentosSelecionados.add(equipamento);
                    // An added equipment is removed from the suggestions so it cannot be picked
                    // twice.
                    limparBuscaEquipamento(equipamentoSelecionado);
                } else if (!permiteVariasMovMesmoTipoEquip) {
                    Functions.DialogPers(this, getString(R.string.nao_permitido_mov_equipamento_tipo),
                            getString(R.string.btn_ok));
                }
            }
            ((EquipamentoMovimentacaoAdapter) Objects.requireNonNull(equipamentosLista.getAdapter())).atualizarLista(equipamentosSelecionados);
            Objects.requireNonNull(equipamentosLista.getAdapter()).notifyDataSetChanged();
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.voce_deve_selecionar_equipamento_primeiro));
        }
    }

    //REMOVENDO EQUIPAMENTOS ADICIONADOS
    public void removerEquipamento(Equipamento equipamento) {
        // Removes the first selected equipment with the same product code and returns it to the
        // suggestions. The list adapter is always refreshed.
        if (equipamento != null) {
            int index = 0;
            while (index < equipamentosSelecionados.size() && equipamentosSelecionados.get(index).getCodProduto().longValue() != equipamento.getCodProduto().longValue()) {
                index++;
            }
            equipamentosSelecionados.remove(index);
            devolverEquipamentoAutocomplete(equipamento);
        }
        ((EquipamentoMovimentacaoAdapter) Objects.requireNonNull(equipamentosLista.getAdapter())).atualizarLista(equipamentosSelecionados);
        Objects.requireNonNull(equipamentosLista.getAdapter()).notifyDataSetChanged();
    }

    //LIMPANDO O CAMPO DEPOIS DE SELECIONADO
    private void limparBuscaEquipamento(Equipamento equipamento) {
        equipamentosAdapter.remove(equipamento);
        equipamentosAutoComplete.setText("");
    }

    //adicionando equipamento no autcomplete depois de selecionado
    private void devolverEquipamentoAutocomplete(Equipamento equipamento) {
        equipamentosAdapter.add(equipamento);
    }



    @OnClick(R.id.selecionarInterface)
    public void selecionaInterfaceEvent() {
        // Opens interface selection only when the chosen gateway has at least one interface.
        if(gatewaySelecionado != null && gatewaySelecionado.getEstatisticas() != null && gatewaySelecionado.getEstatisticas().size() > 0) {
            SelecaoInterface.exibir(this);
        } else{
            Functions.alertInfor(findViewById(R.id.drawer), "Esse gateway não possui Interface para selecionar...");
        }
    }

    @OnClick(R.id.movimentaMaterial)
    public void selecionarMaterialEvent() {
        // Opens the SAP material selection filtered by the visit's SAP branch.
        SelecionarMaterialUtils.abrir(this, atendimento.getFilialSapTecnico());
    }


    @OnClick(R.id.abrirLeitorCodBarrasMov)
    public void abrirLeitorMovEquipEvent(){
        // The flag is set before the scan so onActivityResult accepts the result and the layout
        // stays on the equipment list.
        lendoCodigoBarras = true;
        BarcodeScanner.scanBarcode(this);
    }


    /**
     * Removes the first selected material with the same code and refreshes the list adapter.
     */
    public void removerMaterial(Material material) {
        if (material != null) {
            int index = 0;
            while (index < materiaisSelecionados.size() && materiaisSelecionados.get(index).getCodMaterial().longValue() != material.getCodMaterial().longValue()) {
                index++;
            }
            materiaisSelecionados.remove(index);
        }
        ((MaterialMovimentacaoAdapter) Objects.requireNonNull(materiaisLista.getAdapter())).atualizarLista(materiaisSelecionados);
        Objects.requireNonNull(materiaisLista.getAdapter()).notifyDataSetChanged();
    }

    @OnClick(R.id.avancarAtivarPlano)
    public void avancarAtivarPlanoEvent() {
        // When mapping is validated, an interface is required. The repeater, gateway and interface
        // ids are saved on the visit before the signal is requested. Otherwise the collected
        // signal is cleared and the confirmation opens directly, showing the "could not be
        // collected" text.
        if (fechamento.getValidaMapeamento()) {
            if (gatewaySelecionado == null || gatewaySelecionado.getEstatisticas() == null || gatewaySelecionado.getEstatisticas().size() == 0 || interfaceSelecionada == null) {
                Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.deve_selecionar_uma_interface));
                return;
            }
            atendimento.setIdRepetidora(repetidoraSelecionada.getRepeaterId());
            atendimento.setIdGateway(gatewaySelecionado.getIdGateway());
            atendimento.setIdInterface(interfaceSelecionada.getCodigo());
            salvarAtendimento();
            ServicoAtivacaoRadio.obterSinal(this, login);
        } else {
            salvarAtendimento();

            ativarPlano.getDadosAtivacao().setSinalColetado("");
            salvarAtivarPlano();
            exibirConfirmacaoSinal();
        }
    }

    /**
     * Confirms the signal reading before activation. An empty value shows a fixed warning; a
     * number is graded by thresholds checked from the lowest up. For example, -77 is very bad, -74
     * bad, -71 regular and -69 good. The message is rendered as HTML so the value appears in bold.
     */
    public void exibirConfirmacaoSinal() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.confirmar_valor_sinal));
        String sinalMsg;
        if (ativarPlano.getDadosAtivacao().getSinalColetado() == null || ativarPlano.getDadosAtivacao().getSinalColetado().equals("")) {
            sinalMsg = String.format("Atenção, %s a qualidade do sinal de rádio não pode ser coletado.", login.getNomeTecnico());
        } else {
            // The stored signal must be an integer string; any other text throws
            // NumberFormatException here.
            Integer sinal = Integer.parseInt(ativarPlano.getDadosAtivacao().getSinalColetado());
            if (sinal <= -76) {
                sinalMsg = String.format("A qualidade do sinal de rádio coletado está em <b>%s</b> (muito ruim), o que é abaixo do aceitável, o plano poderá ser ativado, porém um aviso será enviado para os gestores responsáveis, informando sobre a qualidade do sinal.", sinal);
            } else if (sinal <= -73) {
                sinalMsg = String.format("A qualidade do sinal de rádio coletado está em <b>%s</b> (ruim), o que é abaixo do aceitável, o plano poderá ser ativado, porém um aviso será enviado para os gestores responsáveis, informando sobre a qualidade do sinal.", sinal);
            } else if (sinal <= -70) {
                sinalMsg = String.format("A qualidade do sinal coletado está em <b>%s</b> (regular)", sinal);
            } else {
                sinalMsg = String.format("A qualidade do sinal coletado está em <b>%s</b> (bom)", sinal);
            }
        }
        builder.setMessage(Html.fromHtml(sinalMsg))
                .setPositiveButton(getString(R.string.confirmar), this::onConfirmarAtivacao)
                .setNegativeButton(getString(R.string.cancelar), (dialog, which) -> {
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Records the closing code, the visit and, when mapping applies, the interface in the
     * activation data. It saves them before asking AtivacaoServico to activate the plan.
     */
    private void onConfirmarAtivacao(DialogInterface dialog, int which) {
        ativarPlano.getDadosAtivacao().setIdFechamento(fechamento.getCodFechamento());
        ativarPlano.getDadosAtivacao().setCodAtendimento(atendimento.getCodAtendimento());
        if (fechamento.getValidaMapeamento()) {
            ativarPlano.getDadosAtivacao().setIDInterface(interfaceSelecionada.getCodigo().toString());
        }
        salvarAtivarPlano();
        AtivacaoServico.ativarPlano(this, login);
    }


    @OnClick(R.id.avancarTesteConexao)
    public void avancarTesteEvent() {
        // After the connection test, mandatory images not yet uploaded keep the image card;
        // otherwise the flow continues to the stock steps.
        if(fechamento.getImagensConclusaoVisita() && !etapas.getAnexarImagem()) {
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE);
        } else {
            avancarProximaEtapa();
        }
    }

    @OnClick(R.id.verficarNovamente)
    public void verficarNovamenteEvent() {
        // Shows the test layout again and hides the retry button.
        getTesteConexaoLayout().setVisibility(View.VISIBLE);
        getVerificarNovamente().setVisibility(View.GONE);
    }

    @OnClick(R.id.voltarImagem)
    public void voltarImagemEvent() {
        // Back from images goes to the observation only when the closing has no stock movement;
        // either way, capture mode ends.
        if (!FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE);
        }
        tirandoFoto = false;
    }

    @OnClick(R.id.avancarImagem)
    public void avancarImagemEvent() {
        // Mandatory images need every required type and are uploaded if any exist; with none, the
        // flow continues. When images are optional, any that were attached are still uploaded. The
        // advance button is hidden while uploading so it cannot be pressed twice.
        boolean permitido = FileUtil.possuiTiposObrigatorios(fechamento.getImagensFechamento(), tiposImagensAnexadas);
        if (fechamento.getImagensConclusaoVisita() && permitido) {
            if (fotosFechamento.size() > 0) {

                avancarImagem.setVisibility(View.GONE);
                alertaAnexarImagens.show();
                ServicoSincronizacao.enviarImagens(this, login, atendimento, fotosFechamento);
            } else {
                avancarProximaEtapa();
            }
        } else if (fechamento.getImagensConclusaoVisita() && !permitido) {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.voce_deve_todos_tipos_imagens));
        } else if (!fechamento.getImagensConclusaoVisita() && fotosFechamento.size() > 0) {
            avancarImagem.setVisibility(View.GONE);
            alertaAnexarImagens.show();
            ServicoSincronizacao.enviarImagens(this, login, atendimento, fotosFechamento);
        } else {
            if (!fechamento.getImagensConclusaoVisita()) {
                tirandoFoto = false;
                avancarProximaEtapa();
            } else {
                atualizarPreviewFechamento();
                // Refreshes the in-memory preview and shows slot 9 through
                // ControleBotoesRadio.
                ControleBotoesRadio.setVisibilidadeCards(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE);
            }
        }
    }

    @OnClick(R.id.voltarEquipamento)
    public void voltarEquipamentoEvent() {
        // Back from the equipment list returns to the yes/no question when equipment movement is
        // optional; otherwise it goes to the image step if that is still pending.
        if (atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.OPCIONAL.name())) {
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE);
        } else {
            mostrarEtapaAnteriorSemMovimentacao();
        }
    }

    @OnClick(R.id.avancarEquipamento)
    public void avancarEquipamentoEvent() {
        // At least one equipment is required unless the visit already has a DocEntry. Movement is
        // then marked, and the material rule picks the next card: mandatory goes to the list
        // (refreshing materials first when not on SAP), optional to the question, and none to the
        // observation.
        if (equipamentosSelecionados.size() < 1 && atendimento.getDocEntry() == null) {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.movimentacao_equipamento_alert));
        } else {
            dadosFechamento.setMovimentaEquipamento(true);

            if (atendimento.getMovimentaEstoqueAtendimento() && !atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {

                if (atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaMaterial(true);
                    mostrarDialogoMovimentacaoSap();

                    ControleBotoesRadio.setVisibilidadeCards(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);

                } else {
                    ControleBotoesRadio.setVisibilidadeCards(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                }
            } else {
                ControleBotoesRadio.setVisibilidadeCards(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE);
            }
        }
    }

    @OnClick(R.id.voltarMaterial)
    public void voltarMaterialEvent() {
        // Back from materials returns to the material question when material movement is optional.
        // Otherwise it returns to equipment when equipment moves at all, or else to the image
        // step.
        if (atendimento.getMovimentaEstoqueAtendimento()) {
            if (atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.OPCIONAL.name())) {
                ControleBotoesRadio.setVisibilidadeCards(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE);
            } else {
                if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    mostrarMovimentacaoEquipamento();
                } else {
                    mostrarEtapaAnteriorSemMovimentacao();
                }
            }
        } else {
            mostrarEtapaAnteriorSemMovimentacao();
        }
    }


    @OnClick(R.id.avancarMaterial)
    public void avancarMaterialEvent() {
        // An empty material list is only rejected when material movement is on and no DocEntry
        // exists; the flow then goes to the observation.
        if (materiaisSelecionados.size() < 1 && atendimento.getDocEntry() == null && dadosFechamento.isMovimentaMaterial()) {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.movimentacao_material_alert));
        } else {
            dadosFechamento.setMovimentaMaterial(true);

            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE);
        }
    }


    @OnClick(R.id.voltarObservacaoFechamento)
    public void voltarObservacaoFechamentoEvent() {
        // Back from the observation only acts for closings with stock movement. It returns to the
        // last stock step that applies, or to the images.
        if (FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {

            if (atendimento.getMovimentaEstoqueAtendimento()) {

                if (!atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    mostrarMovimentacaoMaterial();

                } else {
                    if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                        mostrarMovimentacaoEquipamento();

                    } else {
                        mostrarEtapaAnteriorSemMovimentacao();
                    }
                }
            } else {
                mostrarEtapaAnteriorSemMovimentacao();
            }
        }
    }


    @OnClick(R.id.avancarObservacaoFechamento)
    public void avancarObservacaoFechamentoEvent() {
        // A non-blank observation is required and saved. Closings with stock go to the preview;
        // otherwise pending mandatory images reopen the image card in capture mode, and anything
        // else goes to the preview.
        if (!obsFechamentoInsCon.getText().toString().trim().equals("")) {
            dadosFechamento.setObservacao(obsFechamentoInsCon.getText().toString());
            salvarDadosFechamento();

            if (FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {

                atualizarPreviewFechamento();
                ControleBotoesRadio.setVisibilidadeCards(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE);

            } else if (!etapas.getAnexarImagem() && fechamento.getImagensConclusaoVisita()) {
                tirandoFoto = true;
                ControleBotoesRadio.setVisibilidadeCards(
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE);

            } else {

                atualizarPreviewFechamento();
                ControleBotoesRadio.setVisibilidadeCards(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE);
            }
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.deve_fornecer_observacao));
        }
    }

    @OnClick(R.id.voltarPreviewFechamento)
    public void voltarPreviewFechamentoEvent() {
        // Back from the preview goes to the observation for stock closings. Otherwise it goes to
        // the image card when images are not yet attached, even if they are optional for this
        // type.
        if (FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE);
        } else {

            if (!etapas.getAnexarImagem()) {
                tirandoFoto = true;
                ControleBotoesRadio.setVisibilidadeCards(
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE);
            } else {
                ControleBotoesRadio.setVisibilidadeCards(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE);
            }
        }
    }

    @OnClick(R.id.avancarPreviewFechamento)
    public void avancarPreviewFechamentoEvent() {
        // Asks for a non-cancellable confirmation before anything is saved; confirming starts
        // iniciarFinalizacao.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.confirmar_dados));
        builder.setMessage(getString(R.string.confrimar_dados_fechamento))
                .setPositiveButton(getString(R.string.confirmar), this::onConfirmarFechamento)
                .setNegativeButton(getString(R.string.cancelar), (dialog, which) -> {
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void onConfirmarFechamento(DialogInterface dialog, int which) {
        iniciarFinalizacao();
    }

    @OnClick(R.id.assinarNovamente)
    public void assinarNovamenteEvent() {
        // A new signature request is only made while none is active.
        if (!assinaturaAtiva) {
            AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
        }
    }

    @OnClick(R.id.finalizarAtendimento)
    public void finalizarAtendimentoEvent() {
        // Uploads the signature file when one exists; otherwise it tells the technician to sign
        // first.
        if (assinado) {
            alertaAnexarAssinatura.show();
            ServicoSincronizacao.enviarAssinatura(this, login, atendimento, arquivoAssinatura);
        } else {
            Functions.alertInfor(findViewById(R.id.drawer), getString(R.string.deve_assinar_finalizar_atendimento));
        }
    }

    @OnClick(R.id.visualizarOS)
    public void visualizarOSEvent() {
        OsSignedDialog.showSignedOs(this, login, atendimento);
    }

    @OnClick(R.id.fecharAtendimento)
    public void fecharEvent() {
        Functions.atualizaAtendimentos(this, atendimento, login);
    }

    /**
     * Inflates one thumbnail showing the image type and an uploaded or pending icon read from
     * fotosFechamento at index, and inserts it at grid position quantidadeImagens. Callers pass
     * quantidadeImagens as index and increment it afterwards, so grid and list stay aligned.
     */
    private void adicionarPreviewImagem(Bitmap fotoDocumento, int index) {
        View temp = LayoutInflater.from(this).inflate(R.layout.preview_imagem, null);
        temp.setId(View.generateViewId());
        ImageView imageView = temp.findViewById(R.id.foto);
        ImageView icon = temp.findViewById(R.id.icon);
        TextView tipo = temp.findViewById(R.id.tipo);
        tipo.setText(fotosFechamento.get(index).getTipo());
        if (fotosFechamento.get(index).isEnviada()) {
            icon.setImageDrawable(getDrawable(R.drawable.ic_ok_upload));
        } else {
            icon.setImageDrawable(getDrawable(R.drawable.ic_no_upload));
        }
        imageView.setImageBitmap(fotoDocumento);
        temp.setOnClickListener(this::onPreviewImagemClick);
        gridImagens.addView(temp, quantidadeImagens);
    }

    /**
     * Finds the tapped thumbnail's child index, which equals its position in fotosFechamento.
     */
    private void onPreviewImagemClick(View view) {
        int i = 0;
        while (i < gridImagens.getChildCount() && !gridImagens.getChildAt(i).equals(view)) {
            i++;
        }
        mostrarImagemAmpliada(i);
    }

    /**
     * Opens a full-screen dialog with the image scaled to 380 by 350, titled with its type and
     * 1-based number, for example "Imagem X: 2" for the second image. From there it can be closed
     * or deleted.
     */
    private void mostrarImagemAmpliada(int posicao) {
        ArquivoImagem fotoFechamentoTemp = fotosFechamento.get(posicao);
        Dialog imageDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_preview_imagem, null);
        ImageView image;
        Bitmap compress;
        TextView titulo = dialogView.findViewById(R.id.titulo);
        titulo.setText(String.format("Imagem %s: %s", fotoFechamentoTemp.getTipo(), posicao + 1));

        Button voltar = dialogView.findViewById(R.id.voltar);
        voltar.setOnClickListener(v -> imageDialog.dismiss());
        Button excluir = dialogView.findViewById(R.id.excluir);
        excluir.setOnClickListener(view -> excluirImagem(posicao, imageDialog, view));
        image = dialogView.findViewById(R.id.imagem);
        // Decoded at full size here, unlike the thumbnails, before scaling down.
        compress = BitmapFactory.decodeFile(fotoFechamentoTemp.getArquivo().getAbsolutePath());
        compress = Bitmap.createScaledBitmap(compress, 380, 350, true);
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
     * Deletes the image at posicao from the grid and fotosFechamento. It also removes the first
     * persisted path equal to its file and the first anexed type equal to its type. The counter
     * drops by one and the add button is shown again, since the count is now below the cap.
     */
    private void excluirImagem(int posicao, Dialog imageDialog, View view) {
        if (fotosFechamento.size() > 0) {
            int index = 0;
            boolean exclui = false;
            String imagemExcluir = fotosFechamento.get(posicao).getArquivo().getAbsolutePath();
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
            String tipo = fotosFechamento.get(posicao).getTipo();
            for (String temp : tiposImagensAnexadas) {
                if (temp.equals(tipo)) {
                    exclui = true;
                    break;
                }
                index++;
            }
            if (exclui) {
                tiposImagensAnexadas.remove(index);
            }

            salvarImagensSalvas();

            gridImagens.removeViewAt(posicao);
            fotosFechamento.remove(posicao);
            quantidadeImagens--;
            addImageDocumento.setVisibility(View.VISIBLE);
        }
        imageDialog.dismiss();
    }

    /**
     * Lists every offered image type as a radio button, marking types the closing requires with "
     * (*OBRIGATÓRIO)". It then lets the user pick gallery or camera.
     */
    private void mostrarSelecaoImagem() {
        Dialog imageDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_selecionar_imagem, null);
        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);

        List<RadioButton> radioButtons = new ArrayList<>();

        for (String tipo : tiposImagens) {
            RadioButton radioButton = new RadioButton(this);
            if (fechamento.getImagensFechamento() != null && fechamento.getImagensFechamento().size() > 0
            ) {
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

        dialogView.findViewById(R.id.galeria).setOnClickListener(view -> onEscolherGaleria(radioButtons, radioGroup, imageDialog, view));
        dialogView.findViewById(R.id.tirarFoto).setOnClickListener(view -> onEscolherFoto(radioButtons, radioGroup, imageDialog, view));
        dialogView.findViewById(R.id.cancelar).setOnClickListener(v -> imageDialog.dismiss());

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
     * Requires a checked type and strips the required-marker text to get the plain type. The type
     * is stored in tipoImagemSelecionada, because the result only carries the Uri, and a chooser
     * is opened that offers both content pickers and the media store.
     */
    private void onEscolherGaleria(List<RadioButton> radioButtons, RadioGroup radioGroup, Dialog imageDialog, View view) {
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
            Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getIntent.setType("image/*");

            Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");

            Intent chooserIntent = Intent.createChooser(getIntent, getString(R.string.selecione_imagem));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
            startActivityForResult(Intent.createChooser(chooserIntent, getString(R.string.selecione_imagem)), TipoCaptura.GALERIA.getCodigo());
            imageDialog.dismiss();
        } else {
            Functions.alertInfor(radioGroup, getString(R.string.deve_selecionar_tipo_foto));
        }
    }

    /**
     * Same type check as the gallery path, then starts the camera capture for that type.
     */
    private void onEscolherFoto(List<RadioButton> radioButtons, RadioGroup radioGroup, Dialog imageDialog, View view) {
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


    @OnClick(R.id.addImageDocumento)
    public void addImageDocumentoEvent(View view) {
        // Opens the image dialog only when camera, storage and internet permissions are all
        // granted (0 is PackageManager.PERMISSION_GRANTED); otherwise it requests them with
        // request code 1 and does nothing more.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == 0) {
            mostrarSelecaoImagem();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET
            }, 1);
        }
    }

    /**
     * Shows the saving dialog first and posts the save to the main thread's queue, so the dialog
     * can appear before the work runs.
     */
    private void iniciarFinalizacao() {
        alertaPreviewFechamento.show();
        new Handler().post(this::salvarFechamentoCompleto);
    }

    /**
     * Completes dadosFechamento from the visit, technician and closing type. Equipment and
     * materials are stored either as SAP lists or as code-based items. The justification and
     * observation depend on whether the closing is a reschedule, a completed visit or another
     * type. It then saves, locks the type and either asks for a signature or sends.
     */
    private void salvarFechamentoCompleto() {
        if (dadosFechamento == null) {
            dadosFechamento = new DadosFechamento(atendimento.getCodAtendimento(), atendimento.getIdEmpresa());
        }

        dadosFechamento.setIdFilialSap(atendimento.getIdFilialSap());
        dadosFechamento.setCentroDeCusto(atendimento.getEnderecoContrato().getCentroDeCusto());
        dadosFechamento.setInicioAtividade(DateUtils.formatUsaFull(statusTecnico.getInicioAtividade()));
        dadosFechamento.setCodTecnico(login.getCodTecnico());
        dadosFechamento.setCodFechamento(fechamento.getCodFechamento());

        if (FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {
            // An empty material list turns material movement off even if the user said yes.
            if (dadosFechamento.isMovimentaMaterial() && !materiaisSelecionados.isEmpty()) {
                if (login.getIntegraSap()) {
                    dadosFechamento.setMateriaisSap(materiaisSelecionados);
                } else {
                    List<MovimentacaoMaterial> movimentacaoMaterials = new ArrayList<>();
                    for (Material mat : materiaisSelecionados) {
                        movimentacaoMaterials.add(new MovimentacaoMaterial(mat.getCodMaterial(), mat.getQuantidadeMaterial()));
                    }
                    dadosFechamento.setMovimentacoesMateriais(movimentacaoMaterials);
                }
                dadosFechamento.setMovimentaMaterial(true);

            } else {
                dadosFechamento.setMovimentaMaterial(false);
            }

            // The same rule applies to equipment: movement stays on only with at least one
            // selected item.
            if (dadosFechamento.isMovimentaEquipamento() && !equipamentosSelecionados.isEmpty()) {
                if (login.getIntegraSap()) {
                    dadosFechamento.setEquipamentosSap(equipamentosSelecionados);
                } else {
                    List<MovimentacaoEquipamento> movimentacaoEquipamentos = new ArrayList<>();
                    for (Equipamento equi : equipamentosSelecionados) {
                        movimentacaoEquipamentos.add(new MovimentacaoEquipamento(equi.getCodProduto()));
                    }
                    dadosFechamento.setMovimentacoesEquipamentos(movimentacaoEquipamentos);
                }
                dadosFechamento.setMovimentaEquipamento(true);

            } else {
                dadosFechamento.setMovimentaEquipamento(false);
            }
        }


        // A reschedule formats the stored reschedule justification and the visit's own observation
        // with the closing description through TextoPadrao.MOTIVO_REAGENDAMENTO. Other closings
        // take the observation from the text field.
        if (FechamentoUtils.isClienteAusente(fechamento, ativarPlano)) {
            String justificativa = atendimento.getJustificativaReagendamento() != null && !atendimento.getJustificativaReagendamento().equals("") ? atendimento.getJustificativaReagendamento() : "";
            justificativa = String.format(TextoPadrao.MOTIVO_REAGENDAMENTO.getValor(), justificativa, fechamento.getDescricaoFechamento());
            dadosFechamento.setJustificativa(justificativa);
            String observacao = atendimento.getObservacao() == null ? "" : atendimento.getObservacao();
            observacao = String.format(TextoPadrao.MOTIVO_REAGENDAMENTO.getValor(), observacao, fechamento.getDescricaoFechamento());
            dadosFechamento.setJustificativa(justificativa);
            dadosFechamento.setJustificativa(justificativa);
            dadosFechamento.setObservacao(observacao);
        } else {
            if (FechamentoUtils.hasClienteAusente3Code(fechamento, ativarPlano)) {
                String justificativa = atendimento.getJustificativaReagendamento() != null && !atendimento.getJustificativaReagendamento().equals("") ? atendimento.getJustificativaReagendamento() : "";
                justificativa = String.format(TextoPadrao.TECNICO_REALIZOU_ATENDIMENTO.getValor(), justificativa, login.getNomeTecnico());
                dadosFechamento.setJustificativa(justificativa);
                dadosFechamento.setObservacao(obsFechamentoInsCon.getText().toString());
            } else {
                dadosFechamento.setJustificativa("");
                dadosFechamento.setObservacao(obsFechamentoInsCon.getText().toString());
            }
        }

        dadosFechamento.setObservacaoFechamento(obsFechamentoInsCon.getText().toString());

        DadosFechamentoDao.save(dadosFechamento);
        // Marking the closing saved makes later layout passes go straight to the preview,
        // signature or send step.
        etapas.setFechamento(true);
        tipoFechamento.setEnabled(false);
        salvarEtapas();

        alertaPreviewFechamento.dismiss();

        // A mandatory signature stops here on slot 10 and requests a signature if none is active
        // or stored; otherwise the closing is sent at once.
        if (fechamento.getAssinaturaDigitalObrigatoria()) {
            if (!assinaturaAtiva && !assinado) {
                AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
            }

            ControleBotoesRadio.setVisibilidadeCards(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);

        } else {
            if (!FechamentoUtils.isFechamentoSolucionado(fechamento, ativarPlano)) {
                if (fechamento.getAssinaturaDigitalObrigatoria()) {
                    if (!assinaturaAtiva && !assinado) {
                        AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
                    }

                    ControleBotoesRadio.setVisibilidadeCards(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                } else {
                    enviarAtendimento();
                }
            } else {
                enviarAtendimento();
            }
        }
    }

    /**
     * Shows the sending dialog and hands the saved closing to ServicoSincronizacao.
     */
    private void enviarAtendimento() {
        alertaFechamento.show();
        ServicoSincronizacao.enviarFechamento(this, login, dadosFechamento);
    }

    /**
     * Applies the interface chosen by the user: ids go onto the visit and the activation data, the
     * preview shows it, and both are persisted. Repeater, gateway and interface must all be set.
     */
    public void confirmarInterfaceSelecionada() {
        atendimento.setIdRepetidora(repetidoraSelecionada.getRepeaterId());
        atendimento.setIdGateway(gatewaySelecionado.getIdGateway());
        atendimento.setIdInterface(interfaceSelecionada.getCodigo());

        ativarPlano.getDadosAtivacao().setIDInterface(interfaceSelecionada.getCodigo().toString());

        interfacePreview.setText(interfaceSelecionada.toString());

        salvarAtendimento();
        salvarAtivarPlano();
    }

    @OnClick(R.id.voltarTemMovimentacao)
    public void voltarTemMovimentacaoEvent() {
        mostrarEtapaAnteriorSemMovimentacao();
    }

    @OnClick(R.id.voltarTemMovimentacaoMaterial)
    public void voltarTemMovimentacaoMaterialEvent() {
        if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
            mostrarMovimentacaoEquipamento();
        } else {
            mostrarEtapaAnteriorSemMovimentacao();
        }
    }

    /**
     * Yes goes to the equipment list. No turns equipment movement off and follows the material
     * rule as in avancarEquipamentoEvent. With neither option checked, only the current data is
     * saved.
     */
    @OnClick(R.id.avancarTemMovimentacao)
    public void avancarTemMovimentacaoEvent() {
        if (groupSimNao.getCheckedRadioButtonId() == simMov.getId()) {
            dadosFechamento.setMovimentaEquipamento(true);
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE);
        } else if (groupSimNao.getCheckedRadioButtonId() == naoMov.getId()) {
            dadosFechamento.setMovimentaEquipamento(false);

            if (!atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {

                if (atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaMaterial(true);
                    mostrarDialogoMovimentacaoSap();
                    ControleBotoesRadio.setVisibilidadeCards(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                } else {
                    ControleBotoesRadio.setVisibilidadeCards(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                }

            } else {
                ControleBotoesRadio.setVisibilidadeCards(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE);

            }
        }
        salvarDadosFechamento();
    }

    /**
     * Anything other than yes, including nothing checked, turns material movement off and goes to
     * the observation.
     */
    @OnClick(R.id.avancarTemMovimentacaoMaterial)
    public void avancarTemMovimentacaoMaterialEvent() {
        if (groupSimNaoMaterial.getCheckedRadioButtonId() == simMovMaterial.getId()) {
            dadosFechamento.setMovimentaMaterial(true);
            mostrarDialogoMovimentacaoSap();

            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE);

        } else {
            dadosFechamento.setMovimentaMaterial(false);

            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE);

        }
        salvarDadosFechamento();
    }

    /**
     * Returns to the equipment list when movement was chosen, otherwise to the yes/no question.
     */
    private void mostrarMovimentacaoEquipamento() {
        if (dadosFechamento.isMovimentaEquipamento()) {
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE);


        } else {
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE);

        }
    }

    /**
     * Returns to the material list when movement was chosen, otherwise to the material question.
     */
    private void mostrarMovimentacaoMaterial() {
        if (dadosFechamento.isMovimentaMaterial()) {
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE);

        } else {
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE);

        }
    }

    /**
     * Goes back to the image card only when mandatory images are still missing; otherwise the
     * current card stays.
     */
    private void mostrarEtapaAnteriorSemMovimentacao() {
        if (fechamento.getImagensConclusaoVisita() && !etapas.getAnexarImagem()) {
            tirandoFoto = true;
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE);

        }
    }

    /**
     * Entry to the stock steps after images. Equipment rules come first: mandatory goes to the
     * list, optional to the question. When equipment never moves, the material rules decide the
     * same way. A visit marked not to move stock shows a notice and goes to the observation.
     */
    public void avancarProximaEtapa() {
        if (atendimento.getMovimentaEstoqueAtendimento()) {
            if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaEquipamento(true);

                    ControleBotoesRadio.setVisibilidadeCards(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);

                } else {
                    ControleBotoesRadio.setVisibilidadeCards(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE);

                }
            } else {
                if (!atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    if (atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                        dadosFechamento.setMovimentaMaterial(true);
                        mostrarDialogoMovimentacaoSap();

                        ControleBotoesRadio.setVisibilidadeCards(
                                View.GONE,
                                View.GONE,
                                View.GONE,
                                View.GONE,
                                View.GONE,
                                View.GONE,
                                View.VISIBLE,
                                View.GONE,
                                View.GONE,
                                View.GONE,
                                View.GONE);
                    } else {
                        ControleBotoesRadio.setVisibilidadeCards(
                                View.GONE,
                                View.GONE,
                                View.GONE,
                                View.GONE,
                                View.GONE,
                                View.VISIBLE,
                                View.GONE,
                                View.GONE,
                                View.GONE,
                                View.GONE,
                                View.GONE);
                    }
                } else {
                    ControleBotoesRadio.setVisibilidadeCards(
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.GONE,
                            View.VISIBLE,
                            View.GONE,
                            View.GONE,
                            View.GONE);
                }
            }
        } else {
            Functions.DialogPers(this, "Atendimento marcado para não movimentar estoque.", "Entendi");
            ControleBotoesRadio.setVisibilidadeCards(
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    View.GONE);

        }


    }

    /**
     * Refreshes materials with a blocking dialog, but only when login does not integrate with SAP.
     */
    public void mostrarDialogoMovimentacaoSap() {
        if (!login.getIntegraSap()) {
            alertaAtualizandoMaterial.show();
            ServicoSincronizacao.atualizarMateriais(this, login);
        }
    }

//GETTERS/SETTERS

    public AtivarPlano getAtivarPlano() {
        return ativarPlano;
    }

    public Etapas getEtapas() {
        return etapas;
    }

    /**
     * Used with setAlerta by the collaborators given this activity; recarregarAtendimento
     * dismisses this dialog when it ends.
     */
    public Dialog getAlerta() {
        return alerta;
    }

    public void setAlerta(Dialog alerta) {
        this.alerta = alerta;
    }

    public void setAlertaConectado(Dialog alertaConectado) {
        this.alertaConectado = alertaConectado;
    }

    public Dialog getAlertaAnexarAssinatura() {
        return alertaAnexarAssinatura;
    }

    public void setAlertaAnexarAssinatura(Dialog alertaAnexarAssinatura) {
        this.alertaAnexarAssinatura = alertaAnexarAssinatura;
    }


    public void setAssinado(Boolean assinado) {
        this.assinado = assinado;
    }

    public ImageView getPreviewAssinatura() {
        return previewAssinatura;
    }

    public File getArquivoAssinatura() {
        return arquivoAssinatura;
    }

    public void setArquivoAssinatura(File assinaturaImagem) {
        this.arquivoAssinatura = assinaturaImagem;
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

    public Button getFinalizarAtendimento() {
        return finalizarAtendimento;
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

    public void setAssinaturaAtiva(boolean assinaturaAtiva) {
        this.assinaturaAtiva = assinaturaAtiva;
    }

    public void setTiposImagens(List<String> tiposImagens) {
        this.tiposImagens = tiposImagens;
    }

    public void setAlertaPreviewFechamento(Dialog alertaPreviewFechamento) {
        this.alertaPreviewFechamento = alertaPreviewFechamento;
    }

    public Dialog getAlertaAtualizandoAtendimento() {
        return alertaAtualizandoAtendimento;
    }

    public void setAlertaAtualizandoAtendimento(Dialog atualizandoAtendimento) {
        this.alertaAtualizandoAtendimento = atualizandoAtendimento;
    }

    public void setTirandoFoto(Boolean tirandoFoto) {
        this.tirandoFoto = tirandoFoto;
    }

    public LinearLayout getTesteConexaoLayout() {
        return testeConexaoLayout;
    }

    public Button getVerificarNovamente() {
        return verficarNovamente;
    }

    public void setRepetidoraRepository(RepeaterList repetidoras) {
        this.repetidoraRepository = repetidoras;
    }

    public void setGatewayRepository(ListaGateways gateways) {
        this.gatewayRepository = gateways;
    }

    public Repeater getRepetidoraSelecionada() {
        return repetidoraSelecionada;
    }

    public AccessPoint getInterfaceSelecionada() {
        return interfaceSelecionada;
    }

    public void setInterfaceSelecionada(AccessPoint interfaceSelecionada) {
        this.interfaceSelecionada = interfaceSelecionada;
    }

    public Dialog getAlertaObtendoSinal() {
        return alertaObtendoSinal;
    }

    public void setAlertaObtendoSinal(Dialog alertaObtendoSinal) {
        this.alertaObtendoSinal = alertaObtendoSinal;
    }

    /**
     * Returns the same dialog as getAlertaAnexarImagens.
     */
    public Dialog getAlertaAnexarFotos() {
        return alertaAnexarImagens;
    }

    public void setAlertaAnexarImagens(Dialog alertaAnexarImagens) {
        this.alertaAnexarImagens = alertaAnexarImagens;
    }

    public void setAlertaAtualizandoMaterial(Dialog alertaAtualizandoMaterial) {
        this.alertaAtualizandoMaterial = alertaAtualizandoMaterial;
    }

    public Dialog getAlertaObtendoAssinatura() {
        return alertaObtendoAssinatura;
    }

    public void setAlertaObtendoAssinatura(Dialog alertaObtendoAssinatura) {
        this.alertaObtendoAssinatura = alertaObtendoAssinatura;
    }

    public Gateway getGatewaySelecionado() {
        return gatewaySelecionado;
    }

    public Button getAvancarAtivarPlano() {
        return avancarAtivarPlano;
    }

    public void setAlertaMovimentacaoSap(Dialog alertaMovimentacaoSAP) {
        this.alertaMovimentacaoSap = alertaMovimentacaoSAP;
    }

    public DrawerLayout getDrawer() {
        return drawer;
    }

    public void setAlertaObtendoEquipamento(Dialog alertaObtendoEquipamento) {
        this.alertaObtendoEquipamento = alertaObtendoEquipamento;
    }

    public Dialog getAlertaAtualizandoMaterial() {
        return alertaAtualizandoMaterial;
    }

    public Login getLogin() {
        return login;
    }

    public RecyclerView getMateriaisLista() {
        return materiaisLista;
    }

    public EquipamentoAdapter getEquipamentosAdapter() {
        return equipamentosAdapter;
    }

    public List<Material> getMateriaisSelecionados() {
        return materiaisSelecionados;
    }

    public void setEquipamentoSelecionado(Equipamento equipamentoSelecionado) {
        this.equipamentoSelecionado = equipamentoSelecionado;
    }

    @Override
    protected void onDestroy() {
        // Dismisses alerta and releases ControleBotoesRadio before unbinding views. After unbind
        // the ButterKnife fields are null, which is why some public methods check views for null.
        super.onDestroy();

        if (alerta != null) {
            alerta.dismiss();
        }

        ControleBotoesRadio.limpar();
        unbinder.unbind();
    }
}
