/*
 * Drives a multi-step closing flow for an atendimento. The steps are choosing a Fechamento,
 * mapping data (lacre, ONU MAC, box and port), photos, equipment, material and customer-equipment
 * movements, a summary and an optional signature. It ends in
 * ServicoSincronizacao.enviarFechamento with the assembled DadosFechamento. atendimento,
 * etapas, dadosFechamento and imagensSalvas are reloaded in onStart and written back in onPause,
 * onBackPressed and most step handlers, so the flow resumes after the activity is recreated. Each
 * step is a card switched through the thirteen positional values of
 * FechTransfEndFibraViewHelper.applyCardVisibility, and atualizaBotoesFluxo picks the card to
 * resume on from etapas and a few transient flags.
 */
package br.net.rallazo.Activity.Fechamento.TransferenciaEndereco.Fibra;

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
import android.text.Html;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.net.rallazo.Activity.Fechamento.Suporte.Fibra.ReportarManutencaoClickListener;
import br.net.rallazo.Activity.Fragment.CadastraEquipamentoRetirada;
import br.net.rallazo.Activity.Fragment.RealizaProvisionamento;
import br.net.rallazo.Activity.Fragment.VerificaEquipamentoRetiradaFragment;
import br.net.rallazo.Activity.dialog.FechamentoHelper;
import br.net.rallazo.Activity.dialogs.TransferenciaEnderecoDialogs;
import br.net.rallazo.Adapter.CobrancaSpinnerListener;
import br.net.rallazo.Adapter.FibraPhoneSelectionListener;
import br.net.rallazo.Adapter.MacTextWatcher;
import br.net.rallazo.Adapter.MultiActivitySelectionListener;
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
import br.net.rallazo.Class.Fechamento.Chamado.AberturaChamado;
import br.net.rallazo.Class.Fechamento.DadosFechamento;
import br.net.rallazo.Class.Fechamento.Etapas;
import br.net.rallazo.Class.Fechamento.Imagem.ArquivoImagem;
import br.net.rallazo.Class.Fechamento.Imagem.ImagemAtendimento;
import br.net.rallazo.Class.Fechamento.Imagem.ImagensSalvas;
import br.net.rallazo.Class.Fechamento.UtilizaModeloOnu;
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
import br.net.rallazo.Util.barcode.BarcodeScanner;
import br.net.rallazo.Util.equipmentsearch.EquipmentSearchHelper;
import br.net.rallazo.Util.dialog.estoque.SelecionarMaterialUtils;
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
import br.net.rallazo.ui.estoque.adapter.EquipamentoMovimentacaoAdapter;
import br.net.rallazo.ui.estoque.adapter.EquipamentoClienteMovimentacaoAdapter;
import br.net.rallazo.ui.estoque.adapter.MaterialMovimentacaoAdapter;
import br.net.rallazo.ui.onu.adapter.OnuAdapter;
import br.net.rallazo.api.AtendimentoApi;
import br.net.rallazo.api.LoginApi;
import br.net.rallazo.api.ProvisionamentoApi;
import br.net.rallazo.service.EquipamentoClienteService;
import br.net.rallazo.servico.instalacao.fechamento.ServicoSincronizacao;
import br.net.rallazo.sync.LocationSync;
import br.net.rallazo.fechamento.transferencia.fibra.FechTransfEndFibraHelper;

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
 * Registers itself with the static FechTransfEndFibraViewHelper in onStart and clears it in
 * onDestroy. Every card switch in this class goes through that helper, with slot N meaning the
 * N-th of its thirteen arguments.
 */
public class FechTransfEndFibraActivity extends AppCompatActivity implements FechTransfEndFibraHelper.Tela, CadastraEquipamentoRetirada.Destino {

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call. onDestroy releases them through unbinder.
     */
    @BindView(br.net.rallazo.tecnico.online1.R.id.testeConexaoLayout)
    LinearLayout testeConexaoLayout;
    @BindView(br.net.rallazo.tecnico.online1.R.id.errorVerificaConexao)
    TextView errorVerificaConexao;
    @BindView(br.net.rallazo.tecnico.online1.R.id.verficarNovamente)
    Button verficarNovamente;
    @BindView(br.net.rallazo.tecnico.online1.R.id.finalizarAtendimento)
    Button finalizarAtendimento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.previewAssinatura)
    ImageView previewAssinatura;
    @BindView(br.net.rallazo.tecnico.online1.R.id.confirmarCaixa)
    Button confirmarCaixa;
    @BindView(br.net.rallazo.tecnico.online1.R.id.confirmarSaida)
    Button confirmarSaida;
    @BindView(br.net.rallazo.tecnico.online1.R.id.descricaoCaixa)
    TextView descricaoCaixa;
    @BindView(br.net.rallazo.tecnico.online1.R.id.descricaoSaida)
    TextView descricaoSaida;
    @BindView(br.net.rallazo.tecnico.online1.R.id.alterarCaixa)
    Button alterarCaixa;
    @BindView(br.net.rallazo.tecnico.online1.R.id.confirmadoCaixa)
    ImageView confirmadoCaixa;
    @BindView(br.net.rallazo.tecnico.online1.R.id.confirmadoSaida)
    ImageView confirmadoSaida;
    @BindView(br.net.rallazo.tecnico.online1.R.id.equipamentoCliente)
    Spinner equipamentoCliente;
    @BindView(br.net.rallazo.tecnico.online1.R.id.voltarEquipamentoCliente)
    Button voltarEquipamentoCliente;
    @BindView(br.net.rallazo.tecnico.online1.R.id.avancarEquipamentoCliente)
    Button avancarEquipamentoCliente;
    @BindView(br.net.rallazo.tecnico.online1.R.id.equipamentosClienteLista)
    RecyclerView equipamentosClienteLista;
    @BindView(br.net.rallazo.tecnico.online1.R.id.voltarMaterial)
    Button voltarMaterial;
    @BindView(br.net.rallazo.tecnico.online1.R.id.avancarEquipamento)
    Button avancarEquipamento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.avancarMaterial)
    Button avancarMaterial;
    @BindView(br.net.rallazo.tecnico.online1.R.id.toolbar)
    Toolbar toolbar;
    @BindView(br.net.rallazo.tecnico.online1.R.id.drawer)
    DrawerLayout drawer;
    @BindView(br.net.rallazo.tecnico.online1.R.id.gridDocumentos)
    GridLayout gridImagens;
    @BindView(br.net.rallazo.tecnico.online1.R.id.addImageDocumento)
    LinearLayout addImageDocumento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.avancarDadosMapeamento)
    Button avancarDadosMapeamento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.mapeamento)
    TextView mapeamento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.dataHoraChegada)
    TextView dataHoraChegada;
    @BindView(br.net.rallazo.tecnico.online1.R.id.obsFechamentoInsCon)
    EditText obsFechamentoInsCon;
    @BindView(br.net.rallazo.tecnico.online1.R.id.lacre)
    EditText lacre;
    @BindView(br.net.rallazo.tecnico.online1.R.id.macOnuText)
    EditText macOnuText;
    @BindView(br.net.rallazo.tecnico.online1.R.id.modeloEquipamento)
    EditText modeloEquipamento;
    /**
     * Hidden by carregaFechamentos when the atendimento has no FornecedorEquipamento list,
     * together with the provisioning button.
     */
    @BindView(br.net.rallazo.tecnico.online1.R.id.modeloEquipamentoLayout)
    LinearLayout modeloEquipamentoLayout;
    @BindView(br.net.rallazo.tecnico.online1.R.id.tipoFechamento)
    Spinner tipoFechamento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.cobrancaServico)
    Spinner cobrancaServico;
    @BindView(br.net.rallazo.tecnico.online1.R.id.servicoCobranca)
    Spinner servicoCobranca;
    @BindView(br.net.rallazo.tecnico.online1.R.id.materiaisLista)
    RecyclerView materiaisLista;
    @BindView(br.net.rallazo.tecnico.online1.R.id.observacaoFechamento)
    CardView observacaoFechamentoCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.dadosMapeamento1)
    LinearLayout dadosMapeamento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.dadosMapeamento)
    CardView dadosMapeamentoCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.voltarObservacaoFechamento)
    Button voltarObservacaoFechamento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.voltarPreviewFechamento)
    Button voltarPreviewFechamento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.avancarPreviewFechamento)
    Button avancarPreviewFechamento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.avancarObservacaoFechamento)
    Button avancarObservacaoFechamento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.previewFechamento)
    CardView previewFechamentoCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.observacaoPreview)
    TextView observacaoPreview;
    @BindView(br.net.rallazo.tecnico.online1.R.id.macOnuPreview)
    TextView macOnuPreview;
    @BindView(br.net.rallazo.tecnico.online1.R.id.lacrePreview)
    TextView lacrePreview;
    @BindView(br.net.rallazo.tecnico.online1.R.id.sinalPreview)
    TextView sinalPreview;
    @BindView(br.net.rallazo.tecnico.online1.R.id.anexarImagemPreview)
    TextView anexarImagemPreview;
    @BindView(br.net.rallazo.tecnico.online1.R.id.equipamentosPreview)
    TextView equipamentosPreview;
    @BindView(br.net.rallazo.tecnico.online1.R.id.equipamentosClientePreview)
    TextView equipamentosClientePreview;
    @BindView(br.net.rallazo.tecnico.online1.R.id.materiaisPreview)
    TextView materiaisPreview;
    @BindView(br.net.rallazo.tecnico.online1.R.id.caixaPreview)
    TextView caixaPreview;
    @BindView(br.net.rallazo.tecnico.online1.R.id.saidaPreview)
    TextView saidaPreview;
    @BindView(br.net.rallazo.tecnico.online1.R.id.verificaConexao)
    CardView verificaConexaoCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.errorConexaoLabel)
    TextView errorConexaoLabel;
    @BindView(br.net.rallazo.tecnico.online1.R.id.voltarVerificaConexao)
    Button voltarVerificaConexao;
    @BindView(br.net.rallazo.tecnico.online1.R.id.voltarTesteConexao)
    Button voltarTesteConexao;
    @BindView(br.net.rallazo.tecnico.online1.R.id.groupSimNao)
    RadioGroup groupSimNao;
    @BindView(br.net.rallazo.tecnico.online1.R.id.simMov)
    RadioButton simMov;
    @BindView(br.net.rallazo.tecnico.online1.R.id.naoMov)
    RadioButton naoMov;
    @BindView(br.net.rallazo.tecnico.online1.R.id.avancarTemMovimentacao)
    Button avancarTemMovimentacao;
    @BindView(br.net.rallazo.tecnico.online1.R.id.temMovimentacaoEquipamento)
    CardView temMovimentacaoEquipamentoCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.voltarTemMovimentacao)
    Button voltarTemMovimentacao;
    @BindView(br.net.rallazo.tecnico.online1.R.id.macTextLayout)
    LinearLayout macTextLayout;
    @BindView(br.net.rallazo.tecnico.online1.R.id.macSelLayout)
    LinearLayout macSelLayout;
    @BindView(br.net.rallazo.tecnico.online1.R.id.macOnu)
    TextView macOnu;
    @BindView(br.net.rallazo.tecnico.online1.R.id.equipamentosSpinner)
    AutoCompleteTextView equipamentosAutoComplete;
    @BindView(br.net.rallazo.tecnico.online1.R.id.equipamentosLista)
    RecyclerView equipamentosLista;
    @BindView(br.net.rallazo.tecnico.online1.R.id.assinaturaFechamento)
    CardView assinaturaFechamentoCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.simMovEquiCliente)
    RadioButton simMovEquiCliente;
    @BindView(br.net.rallazo.tecnico.online1.R.id.naoMovEquiCliente)
    RadioButton naoMovEquiCliente;
    @BindView(br.net.rallazo.tecnico.online1.R.id.groupSimNaoEquiCliente)
    RadioGroup groupSimNaoEquiCliente;
    @BindView(br.net.rallazo.tecnico.online1.R.id.avancarTemMovimentacaoEquiCliente)
    Button avancarTemMovimentacaoEquiCliente;
    @BindView(br.net.rallazo.tecnico.online1.R.id.temMovimentacaoEquipamentoCliente)
    CardView temMovimentacaoEquipamentoClienteCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.voltarTemMovimentacaoEquiCliente)
    Button voltarTemMovimentacaoEquiCliente;
    @BindView(br.net.rallazo.tecnico.online1.R.id.provisionarEquipamento)
    Button provisionarEquipamento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.modelo_onu)
    Spinner modeloOnuSpinner;
    /**
     * Shown or hidden asynchronously by carregaConfiguracaoOnu, and shown again by
     * carregaModelosOnu once modeloOnuHabilitado is true.
     */
    @BindView(br.net.rallazo.tecnico.online1.R.id.modelo_onu_layout)
    LinearLayout modeloOnuLayout;
    @BindView(br.net.rallazo.tecnico.online1.R.id.imagensFechamento)
    CardView imagensFechamentoCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.avancarImagem)
    Button avancarImagem;
    @BindView(br.net.rallazo.tecnico.online1.R.id.voltarImagem)
    Button voltarImagem;
    /**
     * Its percent is set in onCreate: 0.5 when trocouEquipamento is visible and 1.0 when it is
     * gone.
     */
    @BindView(br.net.rallazo.tecnico.online1.R.id.bottomPositionRightAl)
    Guideline alterarCaixaGuideline;
    @BindView(br.net.rallazo.tecnico.online1.R.id.visualizarOSAssinada)
    CardView visualizarOSAssinadaCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.movimentaMateriais)
    CardView movimentaMateriaisCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.temMovimentacaoMaterial)
    CardView temMovimentacaoMaterialCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.groupSimNaoMaterial)
    RadioGroup groupSimNaoMaterial;
    @BindView(br.net.rallazo.tecnico.online1.R.id.simMovMaterial)
    RadioButton simMovMaterial;
    @BindView(br.net.rallazo.tecnico.online1.R.id.naoMovMaterial)
    RadioButton naoMovMaterial;
    @BindView(br.net.rallazo.tecnico.online1.R.id.voltarTemMovimentacaoMaterial)
    Button voltarTemMovimentacaoMaterial;
    @BindView(br.net.rallazo.tecnico.online1.R.id.avancarTemMovimentacaoMaterial)
    Button avancarTemMovimentacaoMaterial;
    @BindView(br.net.rallazo.tecnico.online1.R.id.trocouEquipamento)
    Button trocouEquipamento;
    @BindView(br.net.rallazo.tecnico.online1.R.id.movimentaEquipamentos)
    CardView movimentaEquipamentosCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.movimentaEquipamentosCliente)
    CardView movimentaEquipamentosClienteCard;
    @BindView(br.net.rallazo.tecnico.online1.R.id.fornecedor)
    Spinner fornecedorSpinner;
    @BindView(br.net.rallazo.tecnico.online1.R.id.geraCobrancaLayout)
    LinearLayout geraCobrancaLayout;
    @BindView(br.net.rallazo.tecnico.online1.R.id.servicoCobrancaLayout)
    LinearLayout servicoCobrancaLayout;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; views must not be used
     * after that release.
     */
    private Unbinder unbinder;
    private Atendimento atendimento;
    private Etapas etapas;
    /**
     * The currently chosen Fechamento. It is set by carregaFechamentos when a finished closing
     * step is resumed, and by selecionaTipoFechamento. Most step handlers dereference it, so they
     * assume a closing type has already been selected.
     */
    private Fechamento fechamento;
    /**
     * Closing payload built step by step. It is loaded or created in onStart, saved through
     * salvaDadosFechamento after most edits, and finally sent by abreDialogAtualizando.
     */
    private DadosFechamento dadosFechamento;
    private EquipamentoAdapter equipamentosTecnicoAdapter;
    /**
     * Technician equipment listed in the ONU picker dialog. When it comes from a
     * PatrimonioTecnico, it keeps only items whose MAC is non-blank.
     */
    private List<Equipamento> equipamentosTecnico;
    /**
     * Technician equipment chosen for movement, shown in equipamentosLista and converted into the
     * payload by processaFechamento.
     */
    private List<Equipamento> equipamentosSelecionados;
    private List<Material> materiaisSelecionados;
    /**
     * Customer equipment chosen for movement, shown in equipamentosClienteLista; duplicates by
     * codProduto are refused by adicionaEquipamentoClienteEvent.
     */
    private List<Equipamento> equipamentosClienteSelecionados;
    /**
     * Customer equipment returned by the loader. It is also the backing list of
     * equipamentosAdapter, so adapter add and remove calls change it too.
     */
    private List<Equipamento> equipamentosDisponiveis;
    /**
     * Images of this closing, kept in the same order as the thumbnails in gridImagens. A position
     * in one is the same position in the other, which excluiImagem and miniaturaClick rely on.
     */
    private List<ArquivoImagem> fotosFechamento;
    /**
     * Holds one type string per captured image. avancarImagemEvent checks it against
     * fechamento.getImagensFechamento() through FileUtil.possuiTiposObrigatorios.
     */
    private List<String> tiposImagens;
    private ArrayAdapter<Equipamento> equipamentosAdapter;
    /**
     * Position last chosen in the ONU picker, passed back to the list when the picker reopens.
     */
    private int scrollPosicaoOnu;
    /**
     * Spinner index of the Fechamento restored from a finished closing step, or the last one
     * chosen.
     */
    private Integer posicaoFechamento;
    private ImagensSalvas imagensSalvas;
    /**
     * When fotosCount reaches 6, the add-image control is hidden; excluiImagem shows it again.
     */
    private final int MAX_FOTOS = 6;
    private Equipamento equipamentoClienteSelecionado;
    private Equipamento equipamentoTecnicoSelecionado;
    private Equipamento equipamentoOnu;
    private Dialog dialogObtendoEquipamento;
    private Dialog dialogObtendoMaterial;
    private Dialog dialogObtendoCaixa;
    /**
     * True while the customer-equipment list card is the current step. atualizaBotoesFluxo uses it
     * to resume on that card (slot 9), and onActivityResult reads it.
     */
    private boolean emMovimentacao = false;
    /**
     * Number of thumbnails in gridImagens. It is also the index where the next pending photo sits
     * in fotosFechamento, which tiraFoto and onActivityResult both depend on.
     */
    private int fotosCount = 0;
    /**
     * Signature image file. It is restored from imagensSalvas, set through setArquivoAssinatura
     * and uploaded by finalizarAtendimentoEvent.
     */
    private File arquivoAssinatura;
    private Dialog dialogPreviewFechamento;
    private Dialog dialogAnexarImagens;
    private Dialog dialogAnexarAssinatura;
    private Dialog dialogConectado;
    private Dialog dialogEquipamentosCliente;
    private Dialog dialogAtualizando;
    private StatusTecnicoAtendimento statusTecnico;
    private String tipoImagemSelecionado;
    private Dialog dialogObtendoAssinatura;
    private Dialog dialogMovimentacaoSap;
    private Dialog dialogTrocouEquipamento;
    private Login login;
    private Dialog dialogFechamento;
    /**
     * True while the image step is current, including while the camera or gallery is open. After a
     * restart, atualizaBotoesFluxo therefore returns to the image card (slot 3).
     */
    private Boolean tirandoFoto = false;
    /**
     * True once a signature file exists; finalizarAtendimentoEvent refuses to send the signature
     * without it.
     */
    private Boolean assinado = false;
    /**
     * Types offered as radio buttons in abreDialogImagem; it can be replaced through
     * setTiposImagens.
     */
    private List<String> tiposImagensPadroes = Functions.getTiposImagensPadroes();
    private List<Caixa> caixas;
    private Caixa caixaSelecionada;
    private List<Saida> saidas;
    private Saida saidaSelecionada;
    /**
     * caixaConfirmada and saidaConfirmada are set by the confirmation dialogs and
     * configuraBotoesCaixa, and reset by confirmaAlteracaoCaixa. With a port reservation and no
     * condominium, avancarDadosMapeamentoEvent needs both true.
     */
    private Boolean caixaConfirmada = false;
    private Boolean saidaConfirmada = false;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Prevents opening the signature screen twice. It is set here from saved state and externally
     * through setAssinaturaAtiva.
     */
    private boolean assinaturaAtiva = false;
    /**
     * Public flag read by configuraBotoesCaixa. When it is true and no box is mapped, a solved
     * closing awaiting signature prompts the technician to add a box.
     */
    public boolean mapeamentoPendente;
    private List<Justificativa> justificativas = new ArrayList<>();
    private Justificativa justificativaSelecionada;
    /**
     * True after verificarNovamenteEvent, so atualizaBotoesFluxo resumes on slot 2; cleared when
     * leaving that card.
     */
    private boolean testandoConexao = false;
    private LocationRequest locationRequest;
    /**
     * Latest fix from locationCallback, or null before the first update. While it is null, box
     * searches keep the address coordinates.
     */
    private Location localizacaoAtual;
    /**
     * Charge spinner position, restored in carregaFechamentos and replaced through
     * setCobrancaAnterior.
     */
    private Integer cobrancaAnterior;
    /**
     * Becomes true after a successful ONU authorization; from then on trocouEquipamentoEvent only
     * shows a notice.
     */
    private boolean autorizacaoRealizada;
    private FornecedorEquipamento fornecedorSelecionado;
    /**
     * Set when the scanner is opened for equipment movement. onActivityResult then looks the
     * scanned MAC up instead of writing it into macOnuText.
     */
    private boolean leitorMovEquipamento = false;
    /**
     * Written by carregaConfiguracaoOnu; carregaModelosOnu does nothing useful until it is true.
     */
    private boolean modeloOnuHabilitado = false;
    private ModeloOnu modeloOnuSelecionado;
    /**
     * Written by FechTransfEndFibraViewHelper.applyCardVisibility: whether the mapping card is shown.
     */
    boolean dadosMapeamentoVisivel;
    public FechTransfEndFibraActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enqueued before setContentView. Retrofit delivers its callbacks on the main thread after
        // onCreate returns, by which time the views they touch are bound.
        carregaConfiguracaoOnu();
        setContentView(br.net.rallazo.tecnico.online1.R.layout.activity_fech_transfend_fibra);
        // Keeps the screen on for the whole flow; onBackPressed clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The first stored login. Its technician code, name and getIntegraSap flag drive many
        // branches in this class.
        login = LoginDao.getFirstLogin();

        // Defaults to 0 when the intent lacks the extra.
        Long codAtendimento = getIntent().getLongExtra(TextoPadrao.COD_ATENDIMENTO.getValor(), 0);

        atendimento = AtendimentoCache.findById(codAtendimento);

        // Without a loaded atendimento, the activity closes.
        if (atendimento == null || atendimento.getCodAtendimento() == null) {
            finish();
            return;
        }

        // These lists are created before configuraListas hands them to the RecyclerView adapters,
        // and they are never reassigned here, only filled or emptied.
        equipamentosSelecionados = new ArrayList<>();
        materiaisSelecionados = new ArrayList<>();
        fotosFechamento = new ArrayList<>();
        equipamentosTecnico = new ArrayList<>();
        equipamentosClienteSelecionados = new ArrayList<>();
        configuraListas();


        // trocouEquipamento is offered only when getLoginPadrao() is true; the guideline moves so
        // the box button takes half or all of the row.
        if (atendimento.getLoginPadrao()) {
            alterarCaixaGuideline.setGuidelinePercent((float) 0.5);
            trocouEquipamento.setVisibility(View.VISIBLE);
        } else {
            alterarCaixaGuideline.setGuidelinePercent((float) 1.0);
            trocouEquipamento.setVisibility(View.GONE);
        }

        tiposImagens = new ArrayList<>();

        macOnuText.addTextChangedListener(new MacTextWatcher(macOnuText));
        // Each new instance must repeat the ONU authorization before trocouEquipamentoEvent blocks
        // it.
        autorizacaoRealizada = false;

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


        // Keeps only the last location of each delivered batch. Updates only arrive between
        // onResume and onPause.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }

                for (Location location : locationResult.getLocations()) {
                    LocationSync.registrar(location);
                    localizacaoAtual = location;
                }
            }
        };
    }

    /**
     * Two chained calls. LoginApi.generateToken() supplies a token, then fetchProvisionamentoStatus
     * reports whether ONU models are used. When they are, the model spinner replaces the free-text
     * modeloEquipamento field and modeloOnuHabilitado is set. Failures are ignored, leaving the
     * layout as inflated and the flag false.
     */
    private void carregaConfiguracaoOnu() {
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
                        if (response.isSuccessful() && response.body() != null) {

                            if(response.body().getUtilizaModeloOnu()) {
                                modeloOnuLayout.setVisibility(View.VISIBLE);
                                modeloOnuHabilitado = true;
                                modeloEquipamento.setVisibility(View.GONE);
                            } else{
                                modeloOnuLayout.setVisibility(View.GONE);
                                modeloOnuHabilitado = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UtilizaModeloOnu> call, Throwable throwable) {

                    }
                });
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {

            }
        });
    }

    /**
     * Called from onResume; updates are delivered on the main looper, so localizacaoAtual is only
     * written on the UI thread.
     */
    private void iniciaAtualizacoesLocalizacao() {
        fusedLocationClient.requestLocationUpdates(criaLocationRequest(), locationCallback, Looper.getMainLooper());
    }

    /**
     * Called from onPause so no updates arrive while the activity is in the background.
     */
    private void paraAtualizacoesLocalizacao() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Built once and cached. It asks for an update every 10000 ms (10 s), accepts them no faster
     * than every 5000 ms, and uses high accuracy priority.
     */
    protected LocationRequest criaLocationRequest() {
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
    protected void onStart() {
        // onStart runs every time the activity becomes visible again, including after the camera,
        // gallery or scanner returns, so the loaders below are written to be repeatable.
        // carregaImagensSalvas skips files already listed, and preencheDadosMapeamento only fills
        // blank fields.
        super.onStart();
        // Registers this instance with the static view helper before any card visibility call.
        FechTransfEndFibraViewHelper.setActivity(this);
        TransferenciaEnderecoDialogs.showTransferDialogs(this);

        ServicoSincronizacao.sincronizar(this, login);
        FechTransfEndFibraHelper.loadJustificativas(this, login);

        // etapas records which steps are done. It is created on first entry and saved right away.
        etapas = EtapasDao.findById(atendimento.getCodAtendimento());

        if (etapas == null) {
            etapas = new Etapas(atendimento.getCodAtendimento());
            // ativarPlano is false only when the contract status equals
            // StatusHabilitacao.AGUARDANDO_INSTALACAO.
            etapas.setAtivarPlano(!atendimento.getStatusContrato().equals(StatusHabilitacao.AGUARDANDO_INSTALACAO.getValor()));
            salvaEtapas();
        }

        // Must run after etapas is loaded, since it reads and updates etapas.getAnexarImagem().
        carregaImagensSalvas();
        dadosFechamento = DadosFechamentoDao.findById(atendimento.getCodAtendimento());

        // A new DadosFechamento is only saved later, by the first step that calls
        // salvaDadosFechamento.
        if (dadosFechamento == null) {
            dadosFechamento = new DadosFechamento(atendimento.getCodAtendimento(), atendimento.getIdEmpresa());
        }

        // carregaFechamentos needs both etapas and dadosFechamento to restore the spinners.
        // preencheDadosMapeamento then prefers dadosFechamento values over atendimento ones.
        carregaFechamentos();
        preencheDadosMapeamento();
        // Null selects the EquipamentoDao listing rather than a PatrimonioTecnico.
        carregaEquipamentosTecnico(null);
    }

    @Override
    protected void onPause() {
        // Every state object is persisted here, since the activity may be destroyed while the
        // camera or another app is in front. Location updates are stopped as well.
        super.onPause();
        salvaAtendimento();
        salvaEtapas();
        salvaDadosFechamento();
        salvaImagensSalvas();
        salvaCaminhoAssinatura();
        paraAtualizacoesLocalizacao();
    }

    @Override
    protected void onResume() {
        super.onResume();
        iniciaAtualizacoesLocalizacao();
    }

    /**
     * Restores the signature preview. While the image step is not done, it also rebuilds
     * fotosFechamento, tiposImagens and the thumbnail grid from the saved paths.
     * etapas.getAnexarImagem() ends true only when at least one image is saved and every one is
     * flagged as sent. For example, three images with one unsent give false, and zero images also
     * give false.
     */
    private void carregaImagensSalvas() {
        imagensSalvas = ImagensSalvasDao.findById(atendimento.getCodAtendimento());

        if (imagensSalvas == null) {
            imagensSalvas = new ImagensSalvas(atendimento.getCodAtendimento());
            salvaImagensSalvas();
        } else {
            // A saved signature sets assinado and assinaturaAtiva, so the signature screen is not
            // opened again on resume.
            if (imagensSalvas.getCaminhoAssinatura() != null && !imagensSalvas.getCaminhoAssinatura().trim().equals("")) {
                arquivoAssinatura = FileUtil.getArquivo(imagensSalvas.getCaminhoAssinatura());

                if (arquivoAssinatura != null) {
                    assinado = true;
                    assinaturaAtiva = true;
                    previewAssinatura.setImageBitmap(BitmapFactory.decodeFile(arquivoAssinatura.getAbsolutePath()));
                }
            }

            // Skipped once images are marked attached, so a finished image step never reloads
            // thumbnails.
            if (!etapas.getAnexarImagem() && imagensSalvas.getCaminhoImagensAtendimento() != null) {
                boolean fotosEnviadas = true;

                if (imagensSalvas.getCaminhoImagensAtendimento().size() > 0) {
                    fotosEnviadas = true;
                } else {
                    fotosEnviadas = false;
                }

                for (ImagemAtendimento caminho : imagensSalvas.getCaminhoImagensAtendimento()) {
                    if (!caminho.isEnviada()) {
                        fotosEnviadas = false;
                    }

                    // Entries whose path is the text null are skipped.
                    if (!caminho.getCaminho().equalsIgnoreCase("null")) {
                        File imagem = FileUtil.getArquivo(caminho.getCaminho());

                        if (imagem != null) {
                            boolean permitido = true;

                            // Deduplication by file name keeps onStart re-entries from adding the
                            // same image twice.
                            for (ArquivoImagem temp : fotosFechamento) {
                                if (temp.getArquivo().getName().equals(imagem.getName())) {
                                    permitido = false;
                                    break;
                                }
                            }

                            if (permitido) {
                                String tipo;

                                // The type is the file-name prefix before the first underscore;
                                // for example, TIPO_123.jpg gives TIPO.
                                if (imagem.getName().split("_").length >= 1) {
                                    tipo = imagem.getName().split("_")[0];
                                } else {
                                    tipo = "PADRAO";
                                }

                                fotosFechamento.add(new ArquivoImagem(imagem, tipo, caminho.isEnviada()));
                                tiposImagens.add(tipo);

                                // inSampleSize 4 decodes at a quarter of each dimension before the
                                // 80x80 scale; for example, 4000x3000 is decoded as 1000x750.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 4;

                                Bitmap compressed = BitmapFactory.decodeFile(caminho.getCaminho(), options);
                                compressed = Bitmap.createScaledBitmap(compressed, 80, 80, true);

                                // The thumbnail index must equal the position just appended to
                                // fotosFechamento, so fotosCount is incremented only after the
                                // call.
                                adicionaMiniatura(compressed, fotosCount);

                                fotosCount++;

                                if (fotosCount >= MAX_FOTOS) {
                                    addImageDocumento.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }

                // When every image is already sent, the image step no longer needs to be resumed.
                if (fotosEnviadas) {
                    tirandoFoto = false;
                }

                etapas.setAnexarImagem(fotosEnviadas);
                salvaEtapas();
            }
        }
    }

    /**
     * Stores the signature path only when a file exists. It is called from onPause so the
     * signature survives recreation.
     */
    public void salvaCaminhoAssinatura() {
        if (arquivoAssinatura != null) {
            imagensSalvas.setCaminhoAssinatura(arquivoAssinatura.getAbsolutePath());
            salvaImagensSalvas();
        }
    }

    private void salvaImagensSalvas() {
        ImagensSalvasDao.save(imagensSalvas);
    }

    public void salvaAtendimento() {
        AtendimentoCache.save(atendimento);
    }

    /**
     * Saves the same objects as onPause, except the signature path, then clears the keep-screen-on
     * flag and returns to the declared parent activity.
     */
    @Override
    public void onBackPressed() {
        salvaAtendimento();
        salvaDadosFechamento();
        salvaEtapas();
        salvaImagensSalvas();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        NavUtils.navigateUpFromSameTask(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(br.net.rallazo.tecnico.online1.R.menu.menu_return, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The return item only calls finish(); onPause still runs and persists the state.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == br.net.rallazo.tecnico.online1.R.id.menu_return) {
            finish();
        }

        return true;
    }

    /**
     * Populates the closing, charge and supplier spinners and restores their positions. The
     * closing spinner lists atendimento.getFechamentos() in order; selecionaTipoFechamento maps a
     * chosen row back to a Fechamento by its description. When the closing step is already done,
     * the saved Fechamento is reselected and the spinner is locked.
     */
    private void carregaFechamentos() {
        List<Fechamento> fechamentoList = atendimento.getFechamentos();
        ArrayList<String> listFechamento = new ArrayList<>();

        //Adiciona um tipo de fechamento no spinner para cada um
        //ja existente no atendimento
        for (Fechamento fechamento : fechamentoList) {
            listFechamento.add(fechamento.getDescricaoFechamento());

            if (etapas.getFechamento()) {
                if (dadosFechamento.getCodFechamento() != null) {
                    // Matches by code. The position is the index of the row just appended; for
                    // example, the third Fechamento gives 2.
                    if (fechamento.getCodFechamento().longValue() == dadosFechamento.getCodFechamento().longValue()) {
                        posicaoFechamento = listFechamento.size() - 1;
                        this.fechamento = fechamento;
                    }
                }
            }
        }

        tipoFechamento.setOnItemSelectedListener(new TipoFechamentoListener(this));

        ArrayAdapter<String> adapterTipoFechamento = new ArrayAdapter<>(this, br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner, listFechamento);
        adapterTipoFechamento.setDropDownViewResource(br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner);
        tipoFechamento.setAdapter(adapterTipoFechamento);

        if (posicaoFechamento != null) {
            tipoFechamento.setSelection(posicaoFechamento);
        }

        if (etapas.getFechamento()) {
            if (posicaoFechamento != null) {
                tipoFechamento.setSelection(posicaoFechamento);
                tipoFechamento.setEnabled(false);
            }
        }

        // A saved position overrides the selections above because it is applied last.
        if (dadosFechamento.getPosicaoTipoFechamento() != null) {
            tipoFechamento.setSelection(dadosFechamento.getPosicaoTipoFechamento());
        }

        cobrancaServico.setOnItemSelectedListener(new CobrancaSpinnerListener(this, login.getNomeTecnico()));

        ArrayAdapter<String> adapterCobrancaServico = new ArrayAdapter<>(this, br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner, getResources().getStringArray(br.net.rallazo.tecnico.online1.R.array.sim_nao));
        adapterCobrancaServico.setDropDownViewResource(br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner);
        cobrancaServico.setAdapter(adapterCobrancaServico);

        // The persisted charge position wins; otherwise the cobrancaAnterior last set through
        // setCobrancaAnterior is reapplied.
        if (dadosFechamento.getPosicaoCobranca() != null) {
            cobrancaAnterior = dadosFechamento.getPosicaoCobranca();
            cobrancaServico.setSelection(cobrancaAnterior);
        } else if (cobrancaAnterior != null) {
            cobrancaServico.setSelection(cobrancaAnterior);
        }

        // After the closing step, a recorded charge answer can no longer be changed.
        if (etapas.getFechamento()) {
            if (dadosFechamento.getPosicaoCobranca() != null) {
                cobrancaServico.setEnabled(false);
            }
        }
        modeloOnuSpinner.setOnItemSelectedListener(new FibraPhoneSelectionListener(this));

        // Without a supplier list there is no model input and no provisioning button.
        if (atendimento.getFornecedorEquipamentos() == null) {
            modeloEquipamentoLayout.setVisibility(View.GONE);
            provisionarEquipamento.setVisibility(View.GONE);
        } else if (atendimento.getFornecedorEquipamentos().isEmpty() || atendimento.getFornecedorEquipamentos().size() < 1) {
            modeloEquipamentoLayout.setVisibility(View.GONE);
            provisionarEquipamento.setVisibility(View.GONE);
        } else {
            // O resultado da ordenação não é usado
            atendimento.getFornecedorEquipamentos().sort(Comparator.comparing(FornecedorEquipamento::getId));
            fornecedorSpinner.setOnItemSelectedListener(new TipoFornecedorAdapter(this));
            ArrayAdapter<FornecedorEquipamento> adapterFornecedor = new ArrayAdapter<>(this, br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner, atendimento.getFornecedorEquipamentos());
            adapterFornecedor.setDropDownViewResource(br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner);
            fornecedorSpinner.setAdapter(adapterFornecedor);

            // A supplier id on the atendimento takes priority. The spinner moves to the first
            // supplier with that id, and the stored model text is shown.
            if (atendimento.getIdFornecedorEquipamento() != null) {

                for(int i=0; i<atendimento.getFornecedorEquipamentos().size(); i++) {
                    if(atendimento.getFornecedorEquipamentos().get(i).getId().longValue() == atendimento.getIdFornecedorEquipamento().longValue()) {
                        fornecedorSpinner.setSelection(i);
                        break;
                    }
                }

                modeloEquipamento.setText(atendimento.getModeloEquipamento());
            } else {
                // Otherwise the saved spinner position is restored. With none saved, position 0 is
                // selected and stored, and fornecedorSelecionado is read from the spinner at once
                // instead of waiting for the selection listener.
                if (dadosFechamento.getPosicaoFornecedor() != null) {
                    fornecedorSpinner.setSelection(dadosFechamento.getPosicaoFornecedor());
                } else {
                    if (atendimento.getIdFornecedorEquipamento() != null) {
                        int position = IntStream.range(0, atendimento.getFornecedorEquipamentos().size()).filter(index -> atendimento.getFornecedorEquipamentos().get(index).getId().equals(atendimento.getIdFornecedorEquipamento())).findFirst().orElse(0);
                        dadosFechamento.setPosicaoFornecedor(position);

                        fornecedorSelecionado = (FornecedorEquipamento) fornecedorSpinner.getItemAtPosition(dadosFechamento.getPosicaoFornecedor());
                    } else {
                        fornecedorSpinner.setSelection(0);
                        dadosFechamento.setPosicaoFornecedor(0);

                        fornecedorSelecionado = (FornecedorEquipamento) fornecedorSpinner.getItemAtPosition(dadosFechamento.getPosicaoFornecedor());
                    }
                }
            }
        }
    }

    /**
     * Fetches the ONU models for a supplier description, again using the token returned by
     * LoginApi.generateToken(). It only reaches the model request when modeloOnuHabilitado is
     * already true, which depends on carregaConfiguracaoOnu having answered first. An empty model
     * list leaves the previous spinner adapter in place, and failures are ignored.
     */
    private void carregaModelosOnu(String fornecedor) {
        Call<ApiResponse> retornoToken = LoginApi.generateToken();

        // Captured because, inside the anonymous callbacks, this refers to the callback object.
        final FechTransfEndFibraActivity activity = this;
        retornoToken.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                if (modeloOnuHabilitado) {
                    modeloOnuLayout.setVisibility(View.VISIBLE);
                    Call<RetornoModeloOnu> retornoCall = ProvisionamentoApi.fetchModeloOnu(response.body().getToken(), fornecedor);

                    retornoCall.enqueue(new Callback<RetornoModeloOnu>() {
                        @Override
                        public void onResponse(Call<RetornoModeloOnu> call, Response<RetornoModeloOnu> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                List<ModeloOnu> modelosOnu = response.body().getResposta();

                                if (modelosOnu.size() > 0) {
                                    ArrayAdapter<ModeloOnu> adapterModeloOnu = new ArrayAdapter<>(activity, br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner, modelosOnu);
                                    adapterModeloOnu.setDropDownViewResource(br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner);
                                    modeloOnuSpinner.setAdapter(adapterModeloOnu);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<RetornoModeloOnu> call, Throwable throwable) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {

            }
        });
    }
    /**
     * Spinner positions map one-to-one to atendimento.getServicos(), which selecionaServico uses
     * as its index.
     */
    public void carregaServicos() {
        List<Servico> servicoList = atendimento.getServicos();
        ArrayList<String> listServico = new ArrayList<>();
        for (Servico servico : servicoList) {
            listServico.add(servico.getDescricao());
        }
        servicoCobranca.setOnItemSelectedListener(new ServicoCobrancaListener(this));
        ArrayAdapter<String> adapterServico = new ArrayAdapter<>(this, br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner, listServico);
        adapterServico.setDropDownViewResource(br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner);
        servicoCobranca.setAdapter(adapterServico);
    }
    /**
     * Loads the services for the selected Fechamento's code and rebuilds the service spinner.
     * fechamento is read only when the token arrives, so a quick change of closing type uses the
     * newer selection. Failures leave the spinner unchanged.
     */
    private void buscaServicosFechamento() {
        Log.e("populaServicos","Aqui");
        Call<ApiResponse> retornoToken = LoginApi.generateToken();
        retornoToken.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

               if (!response.isSuccessful() || response.body() == null) {
                   return;
               }

               Call<BuscaServicosResponse> retornoCall = AtendimentoApi.searchServicos(fechamento.getCodFechamento(),response.body().getToken());
               Log.e("Tag",""+fechamento.getCodFechamento());
               retornoCall.enqueue(new Callback<BuscaServicosResponse>() {
                   @Override
                   public void onResponse(Call<BuscaServicosResponse> call, Response<BuscaServicosResponse> response) {
                       Log.e("Tag",""+response);
                       if (response.isSuccessful() && response.body() != null) {
                           BuscaServicosResponse responseServicos = response.body();
                           atendimento.setServicos(responseServicos.getServicos());
                           Log.e("Tag","Api call="+atendimento.getServicos());
                           carregaServicos();
                       }
                   }

                   @Override
                   public void onFailure(Call<BuscaServicosResponse> call, Throwable throwable) {

                   }
               });

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {

            }

        });

    }


    /**
     * posicao indexes the list set by the last buscaServicosFechamento; setCobrancaAnterior clears
     * idServico again when no charge is generated.
     */
    public void selecionaServico(Integer posicao) {
        dadosFechamento.setIdServico(atendimento.getServicos().get(posicao).getIdServico());
    }

    /**
     * Refreshes both technician-equipment lists. With a PatrimonioTecnico, equipamentosTecnico
     * keeps only items with a non-blank MAC, while the autocomplete shows all of them. Without
     * one, both lists come from EquipamentoDao, limited to the atendimento's filial when
     * getIntegraSap is true. dialogObtendoEquipamento is dismissed in every case, so a fetch that
     * ends here closes it.
     */
    public void carregaEquipamentosTecnico(PatrimonioTecnico patrimonioTecnico) {
        if (equipamentosAutoComplete != null) {
            if (patrimonioTecnico != null && patrimonioTecnico.getEquipamentos() != null) {
                List<Equipamento> temp = new ArrayList<>();

                for(Equipamento equipamento : patrimonioTecnico.getEquipamentos()) {
                    if(equipamento.getMac() != null && !equipamento.getMac().trim().equals("")) {
                        temp.add(equipamento);
                    }
                }

                equipamentosTecnico = temp;
            } else if (login.getIntegraSap()) {
                equipamentosTecnico = EquipamentoDao.listByTecnicoFilialOrdenado(login.getCodTecnico(), atendimento.getFilialSapTecnico());
            } else {
                equipamentosTecnico = EquipamentoDao.listByTecnicoOrdenado(login.getCodTecnico());
            }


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

            equipamentosTecnicoAdapter = new EquipamentoAdapter(this, android.R.layout.simple_list_item_1, equipamentos);
            equipamentosAutoComplete.setAdapter(equipamentosTecnicoAdapter);
            // Suggestions appear after one typed character, and choosing one adds it immediately
            // through adicionaEquipamentoEvent.
            equipamentosAutoComplete.setThreshold(1);
            equipamentosAutoComplete.setOnItemClickListener((parent, view, position, id) -> selecionaEquipamentoAutocomplete(parent, view, position, id));
        }

        try {
            if (dialogObtendoEquipamento != null) {
                dialogObtendoEquipamento.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selecionaEquipamentoAutocomplete(AdapterView parent, View view, int position, long id) {
        equipamentoTecnicoSelecionado = equipamentosTecnicoAdapter.getItem(position);

        adicionaEquipamentoEvent();
    }

    /**
     * Fills the mapping card. Each input is written only when it is blank, so text typed by the
     * technician survives onStart re-runs. The source order is dadosFechamento, then atendimento,
     * then empty. The arrival time comes from the cached StatusTecnicoAtendimento, or the current
     * time when none is cached.
     */
    private void preencheDadosMapeamento() {

        statusTecnico = StatusTecnicoCache.findById(atendimento.getCodAtendimento());

        //Pega a hora atual como inicio do atendimento apenas se não existir ainda
        if (statusTecnico == null) {
            // The new status is not stored by this method; processaFechamento later reads its
            // inicioAtividade.
            statusTecnico = new StatusTecnicoAtendimento(atendimento.getCodAtendimento(), DateUtils.dataAtual());
        }


        //Preenche o mapeamento
        dataHoraChegada.setText(DateUtils.formatBrFull(statusTecnico.getInicioAtividade()));

        if (lacre.getText().toString().trim().equals("")) {

            if (dadosFechamento.getLacre() != null && !dadosFechamento.getLacre().trim().equals("")) {
                lacre.setText(dadosFechamento.getLacre());
            } else if (atendimento.getLacre() != null) {
                lacre.setText(atendimento.getLacre());
            } else {
                lacre.setText("");
            }
        }


        if (macOnuText.getText().toString().trim().equals("")) {

            // Unlike lacre and the notes, a non-null but blank saved MAC still wins over the
            // atendimento MAC.
            if (dadosFechamento.getMacOnu() != null) {
                macOnuText.setText(dadosFechamento.getMacOnu());
            } else if (atendimento.getMac_onu() != null) {
                macOnuText.setText(atendimento.getMac_onu());
            } else {
                macOnuText.setText("");
            }
        }


        if (obsFechamentoInsCon.getText().toString().trim().equals("")) {

            if (dadosFechamento.getObservacao() != null && !dadosFechamento.getObservacao().trim().equals("")) {
                obsFechamentoInsCon.setText(dadosFechamento.getObservacao());
            } else if (atendimento.getObservacao() != null) {
                obsFechamentoInsCon.setText(atendimento.getObservacao());
            } else {
                obsFechamentoInsCon.setText("");
            }
        }


        // Icon markup in the mapping HTML is replaced with plain spans and square brackets are
        // removed before Html.fromHtml. On any failure, such as a null mapping, the raw mapping
        // text is shown when present.
        try {
            String setaSub = "<i class='fa fa-chevron-right' aria-hidden='true'>";
            String seta = "<span style='font-size: larger;'>><span>";
            String circleSub = "<i class='fa fa-circle' aria-hidden='true' style='color : #808080'></i>";
            String circle = "<span style='font-size=2000px;'>₢</span>";

            mapeamento.setText(Html.fromHtml(atendimento.getDadosMapeamento().getMapeamento().replace(setaSub, seta).replace(circleSub, circle).replace("[", "").replace("]", "")));
        } catch (Exception e) {
            e.printStackTrace();

            if (atendimento.getDadosMapeamento() != null) {
                if (atendimento.getDadosMapeamento().getMapeamento() != null) {
                    mapeamento.setText(atendimento.getDadosMapeamento().getMapeamento());
                }
            }
        }

        if (atendimento.getDadosMapeamento() != null) {
            descricaoCaixa.setText(atendimento.getDadosMapeamento().getDescricaoCaixa());
            descricaoSaida.setText(atendimento.getDadosMapeamento().getDescricaoSaida());
        }
    }

    /**
     * Sets up the box and port confirmation controls. Without a port reservation, or for a
     * condominium address, both count as confirmed and cannot be changed. When a box and port are
     * mapped, they are auto-confirmed only if dadosFechamento already holds a codSaida. With no
     * box mapped, alterarCaixa becomes the add action.
     */
    private void configuraBotoesCaixa() {
        Boolean permitidoMapeamento = atendimento.getReservaSaida();

        if (!permitidoMapeamento) {
            confirmadoSaida.setVisibility(View.VISIBLE);
            confirmarSaida.setVisibility(View.GONE);

            confirmadoCaixa.setVisibility(View.VISIBLE);
            confirmarCaixa.setVisibility(View.GONE);

            alterarCaixa.setVisibility(View.GONE);

            saidaConfirmada = true;
            caixaConfirmada = true;
        } else if (atendimento.getEnderecoContrato().isCondominio()) {
            confirmadoSaida.setVisibility(View.VISIBLE);
            confirmarSaida.setVisibility(View.GONE);

            confirmadoCaixa.setVisibility(View.VISIBLE);
            confirmarCaixa.setVisibility(View.GONE);

            alterarCaixa.setVisibility(View.GONE);

            saidaConfirmada = true;
            caixaConfirmada = true;
        } else {
            // Both the box and port descriptions must be non-blank for the mapping to count as
            // present.
            if (atendimento.getDadosMapeamento().getDescricaoCaixa() != null && !atendimento.getDadosMapeamento().getDescricaoCaixa().trim().equals("") && atendimento.getDadosMapeamento().getDescricaoSaida() != null && !atendimento.getDadosMapeamento().getDescricaoSaida().trim().equals("")) {
                if (dadosFechamento.getCodSaida() != null) {
                    confirmadoSaida.setVisibility(View.VISIBLE);
                    confirmarSaida.setVisibility(View.GONE);

                    confirmadoCaixa.setVisibility(View.VISIBLE);
                    confirmarCaixa.setVisibility(View.GONE);

                    saidaConfirmada = true;
                    caixaConfirmada = true;
                }
            } else {
                // No box is mapped: the confirm buttons are hidden and alterarCaixa opens the
                // add-box selector.
                confirmarCaixa.setVisibility(View.INVISIBLE);
                confirmarSaida.setVisibility(View.INVISIBLE);

                alterarCaixa.setText(br.net.rallazo.tecnico.online1.R.string.adicionar_caixa);
                alterarCaixa.setOnClickListener(view -> adicionaCaixaClick(view));

                // Offers to add a box only for a solved closing whose signature step is pending,
                // nothing is confirmed yet and mapeamentoPendente is set.
                if (!caixaConfirmada && !saidaConfirmada) {
                    if (FechamentoHelper.isSolucionado(fechamento)) {
                        if (!etapas.getAssinatura()) {
                            if (mapeamentoPendente) {
                                confirmaSemMapeamento();
                            }
                        }
                    }
                }
            }
        }
    }

    private void adicionaCaixaClick(View view) {
        abreSeletorCaixa();
    }

    /**
     * Fills the preview from live widgets and in-memory selections, before the closing is
     * processed. Each group is wrapped separately, so one failure leaves the others filled. Each
     * equipment or material item becomes its toString() followed by a space and a newline.
     */
    public void preencheResumo() {
        //Preenche os dados gerais
        try {
            caixaPreview.setText(descricaoCaixa.getText());
            saidaPreview.setText(descricaoSaida.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            macOnuPreview.setText(macOnuText.getText());
            lacrePreview.setText(lacre.getText());
            sinalPreview.setText(atendimento.getSinalONT() != null ? atendimento.getSinalONT().toString() : "");
            anexarImagemPreview.setText(etapas.getAnexarImagem() ? TextoPadrao.SIM.getValor() : TextoPadrao.NAO.getValor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String equi = "";
            String mat = "";

            for (Equipamento equipamento : equipamentosSelecionados) {
                equi = equi.concat(String.format("%s \n", equipamento.toString()));
            }

            for (Material material : materiaisSelecionados) {
                mat = mat.concat(String.format("%s \n", material.toString()));
            }

            String equiCli = "";

            for (Equipamento equipamento : equipamentosClienteSelecionados) {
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

    /**
     * Rebuilds the preview from the persisted dadosFechamento once the closing step is done, and
     * locks the closing and charge spinners. Without getIntegraSap, selected equipment and
     * materials are reloaded from the DAOs by their stored codes, and each material's quantity is
     * copied back from its MovimentacaoMaterial. With it, the stored lists are used as they are.
     */
    private void preencheResumoFechamento() {
        Fechamento fechamento = new Fechamento();

        //Preenche os dados gerais
        try {
            for (Fechamento fech : atendimento.getFechamentos()) {
                if (fech.getCodFechamento().longValue() == dadosFechamento.getCodFechamento().longValue()) {
                    fechamento = fech;
                    break;
                }
            }

            // Finds the spinner row whose text equals the Fechamento's description.
            int index = 0;
            for (; index < tipoFechamento.getAdapter().getCount(); index++) {
                String itemSpinner = tipoFechamento.getAdapter().getItem(index).toString();

                if (itemSpinner.equals(fechamento.getDescricaoFechamento())) {
                    break;
                }
            }

            tipoFechamento.setSelection(index);

            // The charge position is restored only for a Fechamento that generates a visit charge.
            if (fechamento.getGeraCobrancaVisita()) {
                cobrancaServico.setSelection(dadosFechamento.getPosicaoCobranca());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tipoFechamento.setEnabled(false);
        cobrancaServico.setEnabled(false);

        try {
            sinalPreview.setText(atendimento.getSinalONT() != null ? atendimento.getSinalONT().toString() : "");
            macOnuPreview.setText(dadosFechamento.getMacOnu());
            lacrePreview.setText(dadosFechamento.getLacre());
            anexarImagemPreview.setText(etapas.getAnexarImagem() ? TextoPadrao.SIM.getValor() : TextoPadrao.NAO.getValor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!login.getIntegraSap()) {
                if (dadosFechamento.getMovimentacaoEquipamentos() != null) {
                    long[] codProdutos = new long[dadosFechamento.getMovimentacaoEquipamentos().size()];

                    for (int i = 0; i < codProdutos.length; i++) {
                        codProdutos[i] = ((br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoEquipamento) dadosFechamento.getMovimentacaoEquipamentos().get(i)).getCodEquipamento();
                    }

                    equipamentosSelecionados = EquipamentoDao.listByCodProdutos(codProdutos);
                }

                if (dadosFechamento.getMovimentacaoMateriais() != null) {
                    long[] codMateriaiss = new long[dadosFechamento.getMovimentacaoMateriais().size()];

                    for (int i = 0; i < codMateriaiss.length; i++) {
                        codMateriaiss[i] = ((br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoMaterial) dadosFechamento.getMovimentacaoMateriais().get(i)).getCodMaterial();
                    }

                    materiaisSelecionados = MaterialDao.listByCodigos(codMateriaiss);

                    // Matches by codMaterial and takes the first hit; for example, material 15
                    // receives the quantity of the movement entry with code 15.
                    for (Material mat : materiaisSelecionados) {
                        for (br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoMaterial temp : dadosFechamento.getMovimentacaoMateriais()) {
                            if (temp.getCodMaterial().longValue() == mat.getCodMaterial().longValue()) {
                                mat.setQuantidadeMaterial(temp.getQtdeMaterial());
                                break;
                            }
                        }
                    }
                }
            } else {
                if (dadosFechamento.getEquipamentos() != null) {
                    equipamentosSelecionados = dadosFechamento.getEquipamentos();
                }
                if (dadosFechamento.getMateriais() != null) {
                    materiaisSelecionados = dadosFechamento.getMateriais();
                }
            }


            String equi = "";
            String mat = "";

            for (Equipamento equipamento : equipamentosSelecionados) {
                equi = equi.concat(String.format("%s \n", equipamento.toString()));
            }

            for (Material material : materiaisSelecionados) {
                mat = mat.concat(String.format("%s \n", material.toString()));
            }

            String equiCli = "";

            if (dadosFechamento.getEquipamentosCliente() != null) {
                for (Equipamento equipamento : dadosFechamento.getEquipamentosCliente()) {
                    equiCli = equiCli.concat(String.format("%s \n", equipamento.toString()));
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

    /**
     * Shows only slot 11 with the summary built from saved data. The advance button becomes the
     * finalize action and the back button is hidden, so the flow cannot step back from here.
     */
    public void exibeResumoFinal() {
        preencheResumoFechamento();

        FechTransfEndFibraViewHelper.setAdvancePreviewText(getString(br.net.rallazo.tecnico.online1.R.string.finalziar_atendimento));
        avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
        avancarPreviewFechamento.setOnClickListener(view -> finalizaClick(view));
        voltarPreviewFechamento.setVisibility(View.GONE);
        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    private void finalizaClick(View view) {
        abreDialogAtualizando();
    }

    private void exibeMapeamento(boolean validaMapeamento) {
        dadosMapeamento.setVisibility(validaMapeamento ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when a closing type is chosen. It saves the position first, then maps the row text
     * back to a Fechamento by description, taking the first match when descriptions repeat. Only
     * then does it run the dependent steps, which all read this.fechamento: charge visibility, the
     * card to show, mapping visibility, box buttons and the service fetch.
     */
    public void selecionaTipoFechamento(Integer posicao) {
        posicaoFechamento = posicao;
        dadosFechamento.setPosicaoTipoFechamento(posicao);
        salvaDadosFechamento();

        String tipo = tipoFechamento.getItemAtPosition(posicao).toString();

        for (Fechamento fechamento : atendimento.getFechamentos()) {
            if (fechamento.getDescricaoFechamento().equals(tipo)) {
                this.fechamento = fechamento;
                break;
            }
        }

        Functions.exibeCobranca(geraCobrancaLayout, fechamento, atendimento);
        atualizaBotoesFluxo();

        exibeMapeamento(fechamento.getValidaMapeamento());

        configuraBotoesCaixa();

        buscaServicosFechamento();
    }

    /**
     * Records the supplier position and id and reloads the ONU models for its description. The
     * provisioning button is shown only for suppliers whose isProvisiona is true.
     */
    public void selecionaFornecedor(Integer posicao) {
        dadosFechamento.setPosicaoFornecedor(posicao);

        fornecedorSelecionado = (FornecedorEquipamento) fornecedorSpinner.getItemAtPosition(posicao);
        carregaModelosOnu(fornecedorSelecionado.getDescricao());

            if(fornecedorSelecionado != null) {
                // The id is written into getDadosEquipamento and saved immediately, so a restart
                // keeps the supplier.
                dadosFechamento.getDadosEquipamento().setIdFornecedor(fornecedorSelecionado.getId());
                salvaDadosFechamento();
                if(fornecedorSelecionado != null && fornecedorSelecionado.isProvisiona()) {
                    provisionarEquipamento.setVisibility(View.VISIBLE);
                } else {
                    provisionarEquipamento.setVisibility(View.GONE);
                }
        }

    }
    /**
     * Kept only in memory; realizaProvisionamentoSim passes it to the provisioning fragment.
     */
    public void selecionaModeloOnu(Integer posicao) {
        modeloOnuSelecionado =  (ModeloOnu) modeloOnuSpinner.getItemAtPosition(posicao);

    }

    /**
     * Picks the card to resume on from persisted steps and transient flags. A closing code of -100
     * hides every card, and an already signed OS shows slot 13. For a solved closing, a finished
     * closing step leads to the signature (slot 12) or the final preview (slot 11). An unfinished
     * one leads to images, the connection test, customer equipment, the equipment list or slot 1.
     * Unsolved closings are handled in the last branch.
     */
    private void atualizaBotoesFluxo() {
        if (fechamento.getCodFechamento() == -100) {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else if (etapas.getOsAssinada()) {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
        } else if (FechamentoHelper.isSolucionado(fechamento)) {
            voltarObservacaoFechamento.setVisibility(View.VISIBLE);

            if (etapas.getFechamento()) {
                preencheResumoFechamento();

                // Signature is mandatory and not done: the signature screen opens unless it is
                // already open or signed, and slot 12 is shown.
                if (fechamento.getAssinaturaDigitalObrigatoria()) {
                    if (!etapas.getAssinatura()) {
                        if (!assinaturaAtiva && !assinado) {
                            AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
                        }

                        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                    } else {
                        // Signature done: the preview's advance button becomes the finalize
                        // action, with no way back.
                        FechTransfEndFibraViewHelper.setAdvancePreviewText(getString(br.net.rallazo.tecnico.online1.R.string.finalziar_atendimento));
                        avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                        avancarPreviewFechamento.setOnClickListener(view -> finalizaComAssinatura(view));
                        voltarPreviewFechamento.setVisibility(View.GONE);
                        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                    }
                } else {
                    FechTransfEndFibraViewHelper.setAdvancePreviewText(getString(br.net.rallazo.tecnico.online1.R.string.finalziar_atendimento));
                    avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                    avancarPreviewFechamento.setOnClickListener(view -> finalizaSemAssinatura(view));
                    voltarPreviewFechamento.setVisibility(View.GONE);
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                }
            } else {
                Log.e("AAAA", "" + emMovimentacao);

                // Precedence is tirandoFoto (slot 3), then testandoConexao (slot 2), then
                // emMovimentacao (slot 9), then leitorMovEquipamento (slot 5), and otherwise slot
                // 1.
                if (tirandoFoto) {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else if (testandoConexao) {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    if (emMovimentacao) {
                        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                    } else {
                        if (leitorMovEquipamento) {
                            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                        } else {
                            FechTransfEndFibraViewHelper.applyCardVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                        }
                    }
                }
            }
        } else {

            voltarObservacaoFechamento.setVisibility(View.GONE);

            // Before the closing step, an unsolved closing skips mapping and movement. It shows
            // only slot 10, or the image card while a photo is in progress, and resets the
            // navigation buttons.
            if (!etapas.getFechamento()) {
                if (!tirandoFoto) {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                } else {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }

                FechTransfEndFibraViewHelper.applyNavigationVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE);
                FechTransfEndFibraViewHelper.setAdvancePreviewText(getString(br.net.rallazo.tecnico.online1.R.string.finalziar_atendimento));
                avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
            } else {
                // After the closing step, an unsolved closing goes to the final preview with a
                // finalize button, or to slot 13 once the OS is signed.
                if (!etapas.getOsAssinada()) {
                    preencheResumoFechamento();

                    FechTransfEndFibraViewHelper.setAdvancePreviewText(getString(br.net.rallazo.tecnico.online1.R.string.finalziar_atendimento));
                    avancarPreviewFechamento.setCompoundDrawables(null, null, null, null);
                    avancarPreviewFechamento.setOnClickListener(view -> finalizaSemMapeamento(view));
                    voltarPreviewFechamento.setVisibility(View.GONE);
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);

                } else {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                }
            }
        }
    }

    /**
     * All three finalize handlers end in abreDialogAtualizando; they differ only in which
     * atualizaBotoesFluxo branch installed them.
     */
    private void finalizaComAssinatura(View view) {
        abreDialogAtualizando();
    }

    private void finalizaSemAssinatura(View view) {
        abreDialogAtualizando();
    }

    private void finalizaSemMapeamento(View view) {
        abreDialogAtualizando();
    }

    /**
     * Each RecyclerView gets an adapter over its matching selection list and a vertical
     * LinearLayoutManager. Later adds and removes call atualizarLista and notifyDataSetChanged on
     * these adapters.
     */
    private void configuraListas() {
        equipamentosLista.setAdapter(new EquipamentoMovimentacaoAdapter(equipamentosSelecionados, this));

        RecyclerView.LayoutManager layoutEquipamentos = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        equipamentosLista.setLayoutManager(layoutEquipamentos);

        materiaisLista.setAdapter(new MaterialMovimentacaoAdapter(materiaisSelecionados, this));

        RecyclerView.LayoutManager layoutMateriais = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        materiaisLista.setLayoutManager(layoutMateriais);

        equipamentosClienteLista.setAdapter(new EquipamentoClienteMovimentacaoAdapter(equipamentosClienteSelecionados, this));

        RecyclerView.LayoutManager layoutEquipamentosCliente = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        equipamentosClienteLista.setLayoutManager(layoutEquipamentosCliente);
    }

    /**
     * Leaves the mapping card. When the Fechamento validates mapping, lacre, model and MAC go into
     * dadosFechamento, and the reserved port into codSaida. The step passes only with a non-blank
     * lacre and one of these: no reservation, a condominium address, or codSaida set with box and
     * port confirmed. On success the MAC is copied to atendimento and the step marked done.
     * Everything is saved, and the flow goes to images when they are required and not yet
     * attached, otherwise to movement.
     */
    @OnClick
    public void avancarDadosMapeamentoEvent() {


        // The charge position is stored before validation, so it persists even when the step is
        // rejected.
        dadosFechamento.setPosicaoCobranca(cobrancaServico.getSelectedItemPosition());

        if (fechamento.getValidaMapeamento()) {
            dadosFechamento.setLacre(lacre.getText().toString().trim());
            dadosFechamento.getDadosEquipamento().setModelo(modeloEquipamento.getText().toString().trim());
            dadosFechamento.setMacOnu(macOnuText.getText().toString().trim());

            if (!atendimento.getEnderecoContrato().isCondominio()) {
                if (atendimento.getReservaSaida()) {
                    dadosFechamento.setCodSaida(atendimento.getDadosMapeamento().getCodSaida());

                    // The CM ids are copied only when isIntegraConnectMaster is true.
                    if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
                        dadosFechamento.setIdLocationCM(atendimento.getDadosMapeamento().getIdLocationCM());
                        dadosFechamento.setIdComponenteCM(atendimento.getDadosMapeamento().getIdComponenteCM());
                        dadosFechamento.setIdPortaComponenteCM(atendimento.getDadosMapeamento().getIdPortaComponenteCM());
                    }
                }
            }

            dadosFechamento.setCodFechamento(fechamento.getCodFechamento());

            if (dadosFechamento != null) {

                if ((!atendimento.getReservaSaida() || ((dadosFechamento.getCodSaida() != null && (caixaConfirmada && saidaConfirmada)) || atendimento.getEnderecoContrato().isCondominio())) && dadosFechamento.getCodFechamento() != null) {
                    if (dadosFechamento.getLacre() != null && !dadosFechamento.getLacre().trim().equals("")) {


                        atendimento.setMac_onu(dadosFechamento.getMacOnu());
                        etapas.setDadosMapeamento(true);

                        salvaEtapas();
                        salvaDadosFechamento();
                        salvaAtendimento();

                        if (fechamento.getImagensConclusaoVisita() && !etapas.getAnexarImagem()) {
                            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                        } else {
                            avancaEtapaMovimentacao();
                        }
                    } else {
                        Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), "Você deve preencher todos os campos.");
                    }
                } else {
                    Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), "Você deve preencher todos os campos.");
                }
            }
        } else {
            // Without mapping validation nothing is checked; the step is marked done and the flow
            // continues the same way.
            etapas.setDadosMapeamento(true);

            salvaEtapas();
            salvaDadosFechamento();
            salvaAtendimento();

            if (fechamento.getImagensConclusaoVisita() && !etapas.getAnexarImagem()) {
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
            } else {
                avancaEtapaMovimentacao();
            }
        }
    }

    @OnClick
    public void voltarTesteConexaoEvent() {
        // Clears the connection-test flag so atualizaBotoesFluxo no longer resumes on slot 2, then
        // shows slot 10.
        testandoConexao = false;
        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
    }

    @OnClick
    public void avancarTesteConexaoEvent() {
        // Leaving the test goes straight to the preview, filled from the live widgets.
        testandoConexao = false;

        preencheResumo();
        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

    @OnClick
    public void verificarNovamenteEvent() {
        testeConexaoLayout.setVisibility(View.VISIBLE);
        verficarNovamente.setVisibility(View.GONE);

        voltarVerificaConexao.setVisibility(View.GONE);

        // From now on atualizaBotoesFluxo resumes on slot 2 until the test card is left.
        testandoConexao = true;
    }

    @OnClick
    public void voltarImagemEvent() {
        // An unsolved closing returns to slot 10. A solved one returns to slot 2 when the supplier
        // provisions and to slot 1 otherwise. tirandoFoto is cleared so a restart does not reopen
        // the image card.
        if (!FechamentoHelper.isSolucionado(fechamento)) {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        } else {
            if(fornecedorSelecionado != null && fornecedorSelecionado.isProvisiona()) {
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
            }
            else {
                FechTransfEndFibraViewHelper.applyCardVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
            }
        }

        tirandoFoto = false;
    }

    /**
     * Branches on whether images are required. If they are and all mandatory types are present, it
     * uploads when there are images and otherwise continues to movement; required types missing
     * show a warning. If images are not required, existing images are still uploaded; with none, a
     * solved closing goes to movement and an unsolved one to the preview. Uploads run in
     * ServicoSincronizacao.enviarImagens while dialogAnexarImagens shows, with the advance
     * button hidden so it cannot be pressed twice.
     */
    @OnClick
    public void avancarImagemEvent() {
        boolean permitido = FileUtil.possuiTiposObrigatorios(fechamento.getImagensFechamento(), tiposImagens);

        if (fechamento.getImagensConclusaoVisita() && permitido) {
            if (fotosFechamento.size() > 0) {
                avancarImagem.setVisibility(View.GONE);
                dialogAnexarImagens.show();

                ServicoSincronizacao.enviarImagens(this, login, atendimento, fotosFechamento);
            } else {
                avancaEtapaMovimentacao();
            }
        } else if (fechamento.getImagensConclusaoVisita() && !permitido) {
            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.voce_deve_todos_tipos_imagens));
        } else if (!fechamento.getImagensConclusaoVisita() && fotosFechamento.size() > 0) {
            avancarImagem.setVisibility(View.GONE);
            dialogAnexarImagens.show();

            ServicoSincronizacao.enviarImagens(this, login, atendimento, fotosFechamento);
        } else if (!fechamento.getImagensConclusaoVisita()) {
            tirandoFoto = false;

            if(FechamentoHelper.isSolucionado(fechamento)) {
                avancaEtapaMovimentacao();
            } else {
                preencheResumo();
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            }
        } else {
            preencheResumo();
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
        }
    }

    /**
     * With an OPCIONAL equipment rule, the yes/no question card (slot 4) is shown. Otherwise there
     * is no question to return to, so the step before movement is shown.
     */
    @OnClick
    public void voltarEquipamentoEvent() {
        if (atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.OPCIONAL.name())) {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            exibeEtapaAnterior();
        }
    }

    /**
     * Blocks when no equipment is selected, the atendimento has no docEntry and equipment movement
     * is on. Otherwise it moves on in a fixed order, material before customer equipment. A SIM
     * rule opens the list directly, loading materials or customer equipment first; any other
     * non-NAO value opens the yes/no question. When neither applies, the flow reaches slot 10.
     */
    @OnClick
    public void avancarEquipamentoEvent() {
        if (equipamentosSelecionados.size() < 1 && atendimento.getDocEntry() == null && dadosFechamento.getMovimentaEquipamento()) {
            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.movimentacao_equipamento_alert));
        } else {
            // Set to true even when the list is empty and docEntry allowed skipping.
            dadosFechamento.setMovimentaEquipamento(true);

            if (atendimento.getMovimentaEstoqueAtendimento() && !atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaMaterial(true);

                    abreObtendoMaterial();
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
            } else if (atendimento.getMovimentaEstoqueAtendimento() && !atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaEquipamentoCliente(true);

                    emMovimentacao = true;
                    carregaEquipamentosCliente();
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
            } else {
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        }
    }

    /**
     * Returns to the equipment step when the equipment rule is not NAO; otherwise to the step
     * before movement.
     */
    @OnClick
    public void voltarMaterialEvent() {
        if (atendimento.getMovimentaEstoqueAtendimento()) {
            if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                exibeEtapaEquipamentos();
            } else {
                exibeEtapaAnterior();
            }
        } else {
            exibeEtapaAnterior();
        }
    }

    /**
     * With stock movement enabled, an empty material list is accepted only when docEntry exists,
     * and the flow then follows the customer-equipment rule as avancarEquipamentoEvent does. With
     * stock movement disabled, the technician is told so and sent to slot 10.
     */
    @OnClick
    public void avancarMaterialEvent() {
        if (atendimento.getMovimentaEstoqueAtendimento()) {
            if (materiaisSelecionados.size() < 1) {
                if (atendimento.getDocEntry() == null) {
                    Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.movimentacao_material_alert));
                } else if(atendimento.getMovimentaEstoqueAtendimento() && !atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    if (atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                        dadosFechamento.setMovimentaEquipamentoCliente(true);

                        emMovimentacao = true;
                        carregaEquipamentosCliente();
                        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                    } else {
                        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    }
                } else {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                }
            } else{
            if(atendimento.getMovimentaEstoqueAtendimento() && !atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
            if (atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                dadosFechamento.setMovimentaEquipamentoCliente(true);

                emMovimentacao = true;
                carregaEquipamentosCliente();
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
            } else {
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
            }
        } else {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        }
    }
} else {
            Functions.DialogPers(this, "Atendimento marcado para não movimentar estoque.", "Entendi");
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Acts only for a solved closing. It returns to the latest movement step the rules enable,
     * checked in reverse order: customer equipment, material, equipment, then the step before
     * movement.
     */
    @OnClick
    public void voltarObservacaoFechamentoEvent() {
        if (FechamentoHelper.isSolucionado(fechamento)) {
            if (atendimento.getMovimentaEstoqueAtendimento()) {
                if (!atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    exibeEtapaEquipamentoCliente();
                } else if (!atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    exibeEtapaMateriais();
                } else if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    exibeEtapaEquipamentos();
                } else {
                    exibeEtapaAnterior();
                }
            } else {
                exibeEtapaAnterior();
            }
        }
    }

    /**
     * Requires non-blank notes, which are stored untrimmed. Solved closings go to the preview;
     * unsolved ones first go to the image card when images are required and not yet attached.
     */
    @OnClick
    public void avancarObservacaoFechamentoEvent() {
        if (!obsFechamentoInsCon.getText().toString().trim().equals("")) {
            dadosFechamento.setObservacao(obsFechamentoInsCon.getText().toString());
            salvaDadosFechamento();

            if (FechamentoHelper.isSolucionado(fechamento)) {
                preencheResumo();
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
            } else {
                if (!etapas.getAnexarImagem() && fechamento.getImagensConclusaoVisita()) {
                    tirandoFoto = true;

                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    preencheResumo();
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                }
            }
        } else {
            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.deve_fornecer_observacao));
        }
    }

    @OnClick
    public void voltarPreviewFechamentoEvent() {
        // A solved closing goes back to slot 10. An unsolved one reopens the image card while
        // images are not attached, marking the photo step active.
        if (FechamentoHelper.isSolucionado(fechamento)) {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        } else {
            if (!etapas.getAnexarImagem()) {
                tirandoFoto = true;
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
            } else {
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        }
    }

    /**
     * Functions.permitidoAvancarCobranca decides whether the charge answer is acceptable for this
     * Fechamento. A non-cancelable confirmation then leads to confirmaFechamento.
     */
    @OnClick
    public void avancarPreviewFechamentoEvent() {
        if (Functions.permitidoAvancarCobranca(fechamento.getGeraCobrancaVisita(), fechamento.isSolucionado(), cobrancaServico.getSelectedItem().toString(), atendimento.isEmiteCobrancaVisitaImprodutiva())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getString(br.net.rallazo.tecnico.online1.R.string.confirmar_dados));
            builder.setMessage(getString(br.net.rallazo.tecnico.online1.R.string.confrimar_dados_fechamento))
                    .setPositiveButton(getString(br.net.rallazo.tecnico.online1.R.string.confirmar), (dialog, which) -> confirmaPreviewFechamento(dialog, which))
                    .setNegativeButton(getString(br.net.rallazo.tecnico.online1.R.string.cancelar), (dialog, which) -> {
                    });

            builder.create().show();
        } else {
            Functions.alertInfor(drawer, "Deve informar se o atendimento vai gerar cobrança.");
        }
    }

    private void confirmaPreviewFechamento(DialogInterface dialog, int which) {
        confirmaFechamento();
    }

    @OnClick
    public void assinarNovamenteEvent() {
        // Reopens the signature screen unless assinaturaAtiva says it is already open.
        if (!assinaturaAtiva) {
            AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
        }
    }

    @OnClick
    public void finalizarAtendimentoEvent() {
        // The signature file is uploaded only once assinado is true, set by carregaImagensSalvas
        // or setAssinado.
        if (assinado) {
            dialogAnexarAssinatura.show();
            ServicoSincronizacao.enviarAssinatura(this, login, atendimento, arquivoAssinatura);
        } else {
            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.deve_assinar_finalizar_atendimento));
        }
    }

    /**
     * Asks the technician to confirm the mapped box description; a blank description shows a
     * message instead.
     */
    @OnClick
    public void confirmarCaixaEvent() {
        if (!atendimento.getDadosMapeamento().getDescricaoCaixa().trim().equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(br.net.rallazo.tecnico.online1.R.string.confirma_caixa));
            builder.setMessage(String.format("Confirma que a caixa escolhida é: '%s'", atendimento.getDadosMapeamento().getDescricaoCaixa()))
                    .setPositiveButton(getString(br.net.rallazo.tecnico.online1.R.string.confirmar), (dialog, which) -> confirmaCaixaDialog(dialog, which))
                    .setNegativeButton(getString(br.net.rallazo.tecnico.online1.R.string.cancelar), null);

            builder.create();
            builder.show();

        } else {
            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.validar_caixa_msg));
        }
    }

    /**
     * The box confirmation only flips the icon and caixaConfirmada in memory; nothing is saved
     * here.
     */
    private void confirmaCaixaDialog(DialogInterface dialog, int which) {
        confirmadoCaixa.setVisibility(View.VISIBLE);
        confirmarCaixa.setVisibility(View.GONE);

        caixaConfirmada = true;
    }

    /**
     * Same confirmation as for the box, for the mapped port description.
     */
    @OnClick
    public void confirmarSaidaEvent() {
        if (!atendimento.getDadosMapeamento().getDescricaoSaida().trim().equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(br.net.rallazo.tecnico.online1.R.string.confirmacao_saida));
            builder.setMessage(String.format("Confirma que a saida escolhida é: '%s'", atendimento.getDadosMapeamento().getDescricaoSaida()))
                    .setPositiveButton(getString(br.net.rallazo.tecnico.online1.R.string.confirmar), (dialog, which) -> confirmaSaidaDialog(dialog, which))
                    .setNegativeButton(getString(br.net.rallazo.tecnico.online1.R.string.cancelar), null);

            builder.create();
            builder.show();

        } else {
            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), "Não possui Saida, Adicione uma saida no Alterar Caixa.");
        }
    }

    /**
     * Confirming the port stores codSaida in dadosFechamento. It also stores the port number in
     * getDadosOzMap when the integrator string matches, and the CM ids when isIntegraConnectMaster
     * is true. Unlike the box confirmation, it saves immediately.
     */
    private void confirmaSaidaDialog(DialogInterface dialog, int which) {
        confirmadoSaida.setVisibility(View.VISIBLE);
        confirmarSaida.setVisibility(View.GONE);

        dadosFechamento.setCodSaida(atendimento.getDadosMapeamento().getCodSaida());

        if (atendimento.getDadosMapeamento().getIntegradoraMapeamento() != null) {
            if (atendimento.getDadosMapeamento().getIntegradoraMapeamento().equals("OZ_MAP")) {
                dadosFechamento.getDadosOzMap().setNumeroPorta(atendimento.getDadosMapeamento().getNumeroPorta());
            }
        }

        if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
            dadosFechamento.setIdLocationCM(atendimento.getDadosMapeamento().getIdLocationCM());
            dadosFechamento.setIdComponenteCM(atendimento.getDadosMapeamento().getIdComponenteCM());
            dadosFechamento.setIdPortaComponenteCM(atendimento.getDadosMapeamento().getIdPortaComponenteCM());
        }

        saidaConfirmada = true;

        salvaDadosFechamento();
    }

    @OnClick
    public void abrirLeitorEvent() {
        // Opens the scanner for the ONU MAC field; onActivityResult handles the result under
        // TipoCaptura.COD_BARRAS.
        leitorMovEquipamento = false;
        BarcodeScanner.scanBarcode(this);
    }

    @OnClick
    public void abrirLeitorMovEquipEvent() {
        // Flags that the next scan is for equipment movement, so onActivityResult searches
        // equipment by the scanned MAC.
        leitorMovEquipamento = true;
        BarcodeScanner.scanBarcode(this);
    }

    /**
     * Adds the technician item chosen in the autocomplete. The item is re-read from EquipamentoDao
     * by technician and codProduto, and Functions.validaMovimentacaoEquipamento decides whether it
     * may join the selection under the rule on repeated movements of the same type. On success the
     * item leaves the autocomplete list. A refusal shows a dialog only when that rule forbids
     * repeats.
     */
    @OnClick
    public void adicionaEquipamentoEvent() {
        // Needs both a remembered selection and non-blank autocomplete text, so clearing the text
        // cancels the pick.
        if (equipamentoTecnicoSelecionado != null && !equipamentosAutoComplete.getText().toString().trim().equals("")) {
            Long selecionado = equipamentoTecnicoSelecionado.getCodProduto();
            Equipamento equipamento = EquipamentoDao.findByProdutoTecnico(login.getCodTecnico(), selecionado);

            if (equipamento != null) {
                boolean permiteVariasMovMesmoTipoEquip = atendimento.getRegraMovimentacao().isPermiteVariasMovMesmoTipoEquip();
                boolean permitido = Functions.validaMovimentacaoEquipamento(equipamento, equipamentosSelecionados, permiteVariasMovMesmoTipoEquip, login.getIntegraSap());

                if (permitido) {
                    equipamentosSelecionados.add(equipamento);

                    limpaAutocomplete(equipamentoTecnicoSelecionado);
                } else {
                    if (!permiteVariasMovMesmoTipoEquip) {
                        Functions.DialogPers(this, getString(br.net.rallazo.tecnico.online1.R.string.nao_permitido_mov_equipamento_tipo), getString(br.net.rallazo.tecnico.online1.R.string.btn_ok));
                    }
                }
            }

            ((EquipamentoMovimentacaoAdapter) equipamentosLista.getAdapter()).atualizarLista(equipamentosSelecionados);
            equipamentosLista.getAdapter().notifyDataSetChanged();
        } else {
            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.voce_deve_selecionar_equipamento_primeiro));
        }
    }

    @OnClick
    public void selecionarMaterialEvent() {
        // Material selection goes through SelecionarMaterialUtils, scoped by the technician's filial.
        SelecionarMaterialUtils.abrir(FechTransfEndFibraActivity.this, atendimento.getFilialSapTecnico());
    }

    /**
     * Builds one radio button per type in tiposImagensPadroes. Types required by the Fechamento
     * get the suffix (*OBRIGATÓRIO), which the gallery and camera handlers strip to recover the
     * plain type. The dialog is sized to the whole display.
     */
    private void abreDialogImagem() {
        Dialog imageDialog = new Dialog(this);

        View dialogView = LayoutInflater.from(this).inflate(br.net.rallazo.tecnico.online1.R.layout.dialog_selecionar_imagem, null);

        RadioGroup radioGroup = dialogView.findViewById(br.net.rallazo.tecnico.online1.R.id.radioGroup);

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

        dialogView.findViewById(br.net.rallazo.tecnico.online1.R.id.galeria).setOnClickListener(view -> galeriaSelecionada(radioButtons, radioGroup, imageDialog, view));
        dialogView.findViewById(br.net.rallazo.tecnico.online1.R.id.tirarFoto).setOnClickListener(view -> cameraSelecionada(radioButtons, radioGroup, imageDialog, view));
        dialogView.findViewById(br.net.rallazo.tecnico.online1.R.id.cancelar).setOnClickListener(view -> imageDialog.dismiss());

        imageDialog.setContentView(dialogView);

        if (imageDialog.getWindow() == null) {
            throw new AssertionError();
        }

        imageDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(br.net.rallazo.tecnico.online1.R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        imageDialog.getWindow().setLayout(size.x, size.y);

        imageDialog.show();
    }

    /**
     * Finds the checked radio button. getCheckedRadioButtonId returns -1 when none is checked,
     * which matches no button and leads to a warning. The type is kept in tipoImagemSelecionado
     * because the gallery result arrives later in onActivityResult; blank text falls back to
     * PADRAO.
     */
    private void galeriaSelecionada(List<RadioButton> radioButtons, RadioGroup radioGroup, Dialog imageDialog, View view) {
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
            tipoImagemSelecionado = texto.trim().equals("") ? "PADRAO" : texto.trim();

            Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getIntent.setType("image/*");

            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");

            // A chooser over GET_CONTENT with a PICK intent added as an initial option, itself
            // wrapped in a second chooser. The result returns with TipoCaptura.GALERIA.
            Intent chooserIntent = Intent.createChooser(getIntent, getString(br.net.rallazo.tecnico.online1.R.string.selecione_imagem));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});

            startActivityForResult(Intent.createChooser(chooserIntent, getString(br.net.rallazo.tecnico.online1.R.string.selecione_imagem)), TipoCaptura.GALERIA.getCodigo());
            imageDialog.dismiss();
        } else {
            Functions.alertInfor(radioGroup, getString(br.net.rallazo.tecnico.online1.R.string.deve_selecionar_tipo_foto));
        }
    }

    /**
     * Same radio lookup as galeriaSelecionada, but hands the type straight to tiraFoto.
     */
    private void cameraSelecionada(List<RadioButton> radioButtons, RadioGroup radioGroup, Dialog imageDialog, View view) {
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
            tiraFoto(texto.trim().equals("") ? "PADRAO" : texto.trim());

            imageDialog.dismiss();
        } else {
            Functions.alertInfor(radioGroup, getString(br.net.rallazo.tecnico.online1.R.string.deve_selecionar_tipo_foto));
        }
    }

    /**
     * Opens the image dialog only when camera, storage and internet permissions are all granted.
     * Otherwise it requests them with request code 1 and returns without opening the dialog, so
     * the technician taps again after granting.
     */
    @OnClick
    public void addImageDocumentoEvent(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            abreDialogImagem();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET},
                    1);
        }
    }

    @OnClick
    public void alterarCaixaEvent() {
        // true selects the change-box searches in abreSeletorCaixas.
        abreSeletorCaixas(true);
    }

    /**
     * Fetches boxes near the contract for the change-box dialog. When the address lacks
     * coordinates, or isErro is true, the current location (if known) is written into the address
     * and saved before the request. A failure, an empty list or a null request shows a message
     * and, on the first attempt only, retries once with isErro true. The retry therefore uses the
     * device location whenever one is known.
     */
    private void buscaCaixasClienteOrdenadas(boolean isErro) {

        dialogObtendoCaixa.show();


        if (atendimento.getEnderecoContrato().getLatitude() == null || atendimento.getEnderecoContrato().getLatitude().isEmpty()) {
            if (atendimento.getEnderecoContrato().getLongitude() == null || atendimento.getEnderecoContrato().getLongitude().isEmpty()) {
                if (localizacaoAtual != null) {
                    atendimento.getEnderecoContrato().setLatitude(String.format("%s", localizacaoAtual.getLatitude()));
                    atendimento.getEnderecoContrato().setLongitude(String.format("%s", localizacaoAtual.getLongitude()));

                    salvaAtendimento();
                }
            }
        }

        if (isErro) {
            if (localizacaoAtual != null) {
                atendimento.getEnderecoContrato().setLatitude(String.format("%s", localizacaoAtual.getLatitude()));
                atendimento.getEnderecoContrato().setLongitude(String.format("%s", localizacaoAtual.getLongitude()));

                salvaAtendimento();
            }
        }

        Call<CaixasApi> request = AtendimentoApi.fetchCaixas(new CaixaRequest(login, atendimento.getEnderecoContrato().getLatitude(),
                atendimento.getEnderecoContrato().getLongitude(), atendimento.getIdTipoContrato(), atendimento.getCondominioCM()));

        if (request != null) {
            request.enqueue(new Callback<CaixasApi>() {
                @Override
                public void onResponse(@NonNull final Call<CaixasApi> call, @NonNull final Response<CaixasApi> response) {
                    if (response.isSuccessful()) {
                        CaixasApi caixasApi = response.body();

                        if (caixasApi != null && caixasApi.getCaixas().size() > 0) {
                            // With isIntegraConnectMaster, each box's ports are sorted by the
                            // number after the first space in their description. For example,
                            // Porta 10 and Porta 2 come out as 2 then 10, not in text order. A
                            // description without a numeric second word throws, which ends the
                            // sorting loop and leaves later boxes as received.
                            if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
                                try {
                                    for (Caixa caixa : caixasApi.getCaixas()) {
                                        Collections.sort(caixa.getSaidas(), (o1, o2) -> {
                                            Long id1 = Long.parseLong(o1.getDescricaoSaida().split(" ")[1]);
                                            Long id2 = Long.parseLong(o2.getDescricaoSaida().split(" ")[1]);

                                            return id1 .compareTo(id2);
                                        });
                                    }
                                } catch (Exception ex) {

                                }
                            }

                            caixas = caixasApi.getCaixas();

                            // abreDialogAlterarCaixa dismisses dialogObtendoCaixa itself before
                            // showing its own dialog.
                            abreDialogAlterarCaixa();
                        } else {
                            dialogObtendoCaixa.dismiss();

                            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.nao_ha_caixa_disponivel_proxima));

                            if (!isErro) {
                                buscaCaixasClienteOrdenadas(true);
                            }
                        }
                    } else {
                        dialogObtendoCaixa.dismiss();

                        Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.nao_foi_possivel_obter_caixas));

                        if (!isErro) {
                            buscaCaixasClienteOrdenadas(true);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CaixasApi> call, @NonNull Throwable throwable) {
                    throwable.printStackTrace();

                    Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.nao_foi_possivel_obter_caixas));
                    dialogObtendoCaixa.dismiss();

                    if (!isErro) {
                        buscaCaixasClienteOrdenadas(true);
                    }
                }
            });
        } else {
            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.nao_foi_possivel_obter_caixas));
            dialogObtendoCaixa.dismiss();

            if (!isErro) {
                buscaCaixasClienteOrdenadas(true);
            }
        }
    }

    /**
     * Saves lacre and model as the technician types, each only when non-blank, so clearing a field
     * keeps the last stored value.
     */
    @OnTextChanged
    public void lacreModeloEquipamentoChanged(CharSequence charSequence) {
        if (!lacre.getText().toString().trim().equals("")) {
            dadosFechamento.setLacre(lacre.getText().toString());
            salvaDadosFechamento();
        }

        if (!modeloEquipamento.getText().toString().trim().equals("")) {
            dadosFechamento.getDadosEquipamento().setModelo(modeloEquipamento.getText().toString());
            salvaDadosFechamento();
        }
    }

    /**
     * Inflates one thumbnail for fotosFechamento at index, with an uploaded or pending icon taken
     * from isEnviada, and inserts it at grid position fotosCount. Callers must pass index equal to
     * fotosCount and increment it afterwards to keep the grid and the list aligned.
     */
    private void adicionaMiniatura(Bitmap fotoDocumento, int index) {
        View temp = LayoutInflater.from(this).inflate(br.net.rallazo.tecnico.online1.R.layout.preview_imagem, null);
        temp.setId(View.generateViewId());
        ImageView imageView = temp.findViewById(br.net.rallazo.tecnico.online1.R.id.foto);
        ImageView icon = temp.findViewById(br.net.rallazo.tecnico.online1.R.id.icon);
        TextView tipo = temp.findViewById(br.net.rallazo.tecnico.online1.R.id.tipo);
        tipo.setText(fotosFechamento.get(index).getTipo());

        if (fotosFechamento.get(index).isEnviada()) {
            icon.setImageDrawable(getDrawable(br.net.rallazo.tecnico.online1.R.drawable.ic_ok_upload));
        } else {
            icon.setImageDrawable(getDrawable(br.net.rallazo.tecnico.online1.R.drawable.ic_no_upload));
        }

        imageView.setImageBitmap(fotoDocumento);

        temp.setOnClickListener(view -> miniaturaClick(view));

        gridImagens.addView(temp, fotosCount);
    }

    /**
     * The grid position of the tapped thumbnail equals its index in fotosFechamento.
     */
    private void miniaturaClick(View view) {
        int index = 0;

        for (; index < gridImagens.getChildCount(); index++) {
            if (gridImagens.getChildAt(index).equals(view)) {
                break;
            }
        }

        abreDialogPreviewImagem(index);
    }

    /**
     * The title shows the type and a 1-based position; for example, position 0 of type X gives
     * Imagem X: 1. The file is decoded at full size, then scaled to 380x350.
     */
    private void abreDialogPreviewImagem(int posicao) {
        ArquivoImagem fotoFechamentoTemp = fotosFechamento.get(posicao);

        Dialog imageDialog = new Dialog(this);

        View dialogView = LayoutInflater.from(this).inflate(br.net.rallazo.tecnico.online1.R.layout.dialog_preview_imagem, null);

        TextView titulo = dialogView.findViewById(br.net.rallazo.tecnico.online1.R.id.titulo);
        titulo.setText(String.format("Imagem %s: %s", fotoFechamentoTemp.getTipo(), posicao + 1));

        Button voltar = dialogView.findViewById(br.net.rallazo.tecnico.online1.R.id.voltar);
        voltar.setOnClickListener(view -> imageDialog.dismiss());

        Button excluir = dialogView.findViewById(br.net.rallazo.tecnico.online1.R.id.excluir);
        excluir.setOnClickListener(view -> excluiImagem(posicao, imageDialog, view));

        ImageView image = dialogView.findViewById(br.net.rallazo.tecnico.online1.R.id.imagem);

        Bitmap compress = BitmapFactory.decodeFile(fotoFechamentoTemp.getArquivo().getAbsolutePath());
        compress = Bitmap.createScaledBitmap(compress, 380, 350, true);

        image.setImageBitmap(compress);

        imageDialog.setContentView(dialogView);

        if (imageDialog.getWindow() == null) {
            throw new AssertionError();
        }

        imageDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(br.net.rallazo.tecnico.online1.R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        imageDialog.getWindow().setLayout(size.x, size.y);

        imageDialog.show();
    }

    /**
     * Removes one image wherever it is tracked. That means the first saved entry with the same
     * absolute path, the first entry in tiposImagens with its type, and the grid child and
     * fotosFechamento entry at the same position. With two images of one type, one type entry
     * remains. fotosCount then drops by one and the add control reappears; the file itself is not
     * deleted here.
     */
    private void excluiImagem(int posicao, Dialog imageDialog, View view) {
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

            for (String temp : tiposImagens) {
                if (temp.equals(tipo)) {
                    exclui = true;
                    break;
                }

                index++;
            }

            if (exclui) {
                tiposImagens.remove(index);
            }

            salvaImagensSalvas();

            gridImagens.removeViewAt(posicao);

            fotosFechamento.remove(posicao);
            fotosCount--;
            addImageDocumento.setVisibility(View.VISIBLE);
        }

        imageDialog.dismiss();
    }

    /**
     * Full-screen, non-cancelable dialog that moves the mapping to another box and port. Choosing
     * a box rebuilds the port spinner from it, and the listeners keep caixaSelecionada and
     * saidaSelecionada current. The motive spinner switches modes: ERRO shows the lacre field and
     * hides Alterar until lacre text is typed, and MANUTENCAO shows the maintenance field and the
     * report button. Any other type allows Alterar directly.
     */
    private void abreDialogAlterarCaixa() {
        View layout = LayoutInflater.from(this).inflate(br.net.rallazo.tecnico.online1.R.layout.dialog_alterar_caixa, null);

        Spinner caixaNova = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.caixaNova);
        Spinner saidaNova = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.saidaNova);
        Spinner motivo = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.motivo);

        EditText lacre = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.lacre);
        EditText manutencao = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.manutencao);

        TextInputLayout manutencaoLabel = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.manutencaoLabel);
        TextInputLayout lacreLabel = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.lacreLabel);

        Button alterar = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.alterar);
        Button cancelar = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.cancelar);
        Button reportar = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.reportar);
        ProgressBar reportarProgress = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.reportarProgress);

        manutencaoLabel.setVisibility(View.GONE);
        lacreLabel.setVisibility(View.GONE);

        ArrayAdapter<Caixa> adapterCaixa = new ArrayAdapter<>(this, br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner, caixas);
        adapterCaixa.setDropDownViewResource(br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner);
        caixaNova.setAdapter(adapterCaixa);

        // Toggles Alterar on the lacre text: invisible while blank, visible once something is
        // typed.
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

                ArrayAdapter<Saida> adapterSaida = new ArrayAdapter<>(FechTransfEndFibraActivity.this, br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner, saidas);
                adapterSaida.setDropDownViewResource(br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner);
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

        // The motive spinner is backed by justificativas, installed earlier through
        // setJustificativas by FechTransfEndFibraHelper.loadJustificativas.
        ArrayAdapter<Justificativa> adapterTipoFechamento = new ArrayAdapter<>(this, br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner, justificativas);
        adapterTipoFechamento.setDropDownViewResource(br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner);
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

        alterar.setOnClickListener(view -> confirmaAlteracaoCaixa(lacre, manutencao, dialog, view));
        cancelar.setOnClickListener(view -> dialog.dismiss());
        reportar.setOnClickListener(new ReportarManutencaoClickListener(this, manutencao, reportarProgress, reportar, layout, alterar, motivo));

        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }

        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(br.net.rallazo.tecnico.online1.R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        dialog.getWindow().setLayout(size.x, size.y);

        // Hides the loading dialog shown by the box search right before this one appears.
        dialogObtendoCaixa.dismiss();
        dialog.show();
    }

    /**
     * Copies the chosen box and port into atendimento's mapping data, including the CM ids when
     * isIntegraConnectMaster is true; otherwise it clears the CM ids in dadosFechamento. The
     * confirmation state is reset, so the technician must confirm the new box and port before the
     * mapping step passes.
     */
    private void confirmaAlteracaoCaixa(EditText lacre, EditText manutencao, Dialog dialog, View view) {
        atendimento.getDadosMapeamento().setCodCaixa(caixaSelecionada.getCodCaixa());
        atendimento.getDadosMapeamento().setDescricaoCaixa(caixaSelecionada.getDescricaoCaixa());
        atendimento.getDadosMapeamento().setCodSaida(saidaSelecionada.getCodSaida());
        atendimento.getDadosMapeamento().setDescricaoSaida(saidaSelecionada.getDescricaoSaida());
        atendimento.getDadosMapeamento().setNumeroPorta(saidaSelecionada.getNumeroPorta());

        if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
            atendimento.getDadosMapeamento().setIdLocationCM(caixaSelecionada.getIdLocationCM());
            atendimento.getDadosMapeamento().setIdComponenteCM(caixaSelecionada.getCodCaixa());
            atendimento.getDadosMapeamento().setIdPortaComponenteCM(saidaSelecionada.getCodSaida());
        } else {
            dadosFechamento.setIdLocationCM(null);
            dadosFechamento.setIdComponenteCM(null);
            dadosFechamento.setIdPortaComponenteCM(null);
        }

        // O texto do reporte é montado, mas não é usado
        String reporteManutencao = justificativaSelecionada.getDescricao() + " - ";

        if (justificativaSelecionada.getTipo().equals(TextoPadrao.ERRO.getValor())) {
            reporteManutencao = reporteManutencao.concat("Lacre Errado: " + lacre.getText().toString());
        } else if (justificativaSelecionada.getTipo().equals(TextoPadrao.MANUTENCAO.getValor())) {
            reporteManutencao = reporteManutencao.concat(manutencao.getText().toString());
        } else {
            reporteManutencao = reporteManutencao.concat(justificativaSelecionada.getTipo());
        }

        confirmadoSaida.setVisibility(View.GONE);
        confirmarSaida.setVisibility(View.VISIBLE);

        confirmadoCaixa.setVisibility(View.GONE);
        confirmarCaixa.setVisibility(View.VISIBLE);

        saidaConfirmada = caixaConfirmada = false;

        salvaDadosFechamento();
        salvaAtendimento();

        preencheDadosMapeamento();

        dialog.dismiss();
    }

    /**
     * Requires a non-blank maintenance text. It builds the message from the current mapping, the
     * text, the technician's name and user, and today's date, then wraps it in an AberturaChamado.
     * The dialog's views go to FechTransfEndFibraHelper.reportarOnu, which receives the button and
     * progress bar in the disabled and visible state set here.
     */
    private void enviaReporteManutencao(EditText manutencao, ProgressBar reportarProgress, Button reportar, View layout, Button alterar, Spinner motivo, View view) {
        if (!manutencao.getText().toString().trim().equals("")) {
            reportarProgress.setVisibility(View.VISIBLE);
            reportar.setEnabled(false);

            String mensagem = FechamentoHelper.buildErroCaixaMessage(atendimento.getDadosMapeamento().getCodCaixa(), atendimento.getDadosMapeamento().getDescricaoCaixa(), atendimento.getDadosMapeamento().getCodSaida(), atendimento.getDadosMapeamento().getDescricaoSaida(), manutencao.getText().toString(), login.getNomeTecnico(), login.getUsuario(), DateUtils.dataHoraAtualFormatada());

            AberturaChamado temp = new AberturaChamado(login, mensagem, login.getCodTecnico(), atendimento.getDadosMapeamento().getCodSaida(), atendimento.getIdTecnologia());

            FechTransfEndFibraHelper.reportarOnu(layout, reportar, alterar, temp, motivo, manutencao, reportarProgress);
        } else {
            Functions.alertInfor(layout, getString(br.net.rallazo.tecnico.online1.R.string.motivo_manutencao));
        }
    }

    /**
     * Yes opens the box selector in add mode; No just closes the dialog.
     */
    private void confirmaSemMapeamento() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(br.net.rallazo.tecnico.online1.R.string.sem_mapeamento));
        builder.setMessage(getString(br.net.rallazo.tecnico.online1.R.string.informa_sem_mapeamento))
                .setPositiveButton(getString(br.net.rallazo.tecnico.online1.R.string.sim), (dialog, which) -> adicionaCaixaConfirmado(dialog, which))
                .setNegativeButton(getString(br.net.rallazo.tecnico.online1.R.string.n_o), (dialog, which) -> {
                });

        builder.create().show();
    }

    private void adicionaCaixaConfirmado(DialogInterface dialog, int which) {
        abreSeletorCaixa();
    }

    /**
     * false selects the add-box searches in abreSeletorCaixas.
     */
    private void abreSeletorCaixa() {
        abreSeletorCaixas(false);
    }

    /**
     * Same location handling and single retry as buscaCaixasClienteOrdenadas, without port
     * sorting, and ending in the add-box dialog.
     */
    private void buscaCaixasCliente(boolean isErro) {

        dialogObtendoCaixa.show();

        if (atendimento.getEnderecoContrato().getLatitude() == null || atendimento.getEnderecoContrato().getLatitude().isEmpty()) {
            if (atendimento.getEnderecoContrato().getLongitude() == null || atendimento.getEnderecoContrato().getLongitude().isEmpty()) {
                if (localizacaoAtual != null) {
                    atendimento.getEnderecoContrato().setLatitude(String.format("%s", localizacaoAtual.getLatitude()));
                    atendimento.getEnderecoContrato().setLongitude(String.format("%s", localizacaoAtual.getLongitude()));

                    salvaAtendimento();
                }
            }
        }

        if (isErro) {
            if (localizacaoAtual != null) {
                atendimento.getEnderecoContrato().setLatitude(String.format("%s", localizacaoAtual.getLatitude()));
                atendimento.getEnderecoContrato().setLongitude(String.format("%s", localizacaoAtual.getLongitude()));

                salvaAtendimento();
            }
        }

        Call<CaixasApi> request = AtendimentoApi.fetchCaixas(new CaixaRequest(login, atendimento.getEnderecoContrato().getLatitude(),
                atendimento.getEnderecoContrato().getLongitude(), atendimento.getIdTipoContrato(), atendimento.getCondominioCM()));

        if (request != null) {
            request.enqueue(new Callback<CaixasApi>() {
                @Override
                public void onResponse(@NonNull final Call<CaixasApi> call, @NonNull final Response<CaixasApi> response) {
                    if (response.isSuccessful()) {
                        CaixasApi caixasApi = response.body();

                        if (caixasApi != null && caixasApi.getCaixas().size() > 0) {
                            caixas = caixasApi.getCaixas();

                            abreDialogAdicionarCaixa();
                        } else {
                            dialogObtendoCaixa.dismiss();

                            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.nao_ha_caixa_disponivel_proxima));

                            if (!isErro) {
                                buscaCaixasCliente(true);
                            }
                        }
                    } else {
                        dialogObtendoCaixa.dismiss();

                        Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.nao_foi_possivel_obter_caixas));

                        if (!isErro) {
                            buscaCaixasCliente(true);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CaixasApi> call, @NonNull Throwable throwable) {
                    throwable.printStackTrace();

                    Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.nao_foi_possivel_obter_caixas));
                    dialogObtendoCaixa.dismiss();

                    if (!isErro) {
                        buscaCaixasCliente(true);
                    }
                }
            });
        } else {
            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.nao_foi_possivel_obter_caixas));
            dialogObtendoCaixa.dismiss();

            if (!isErro) {
                buscaCaixasCliente(true);
            }
        }
    }

    /**
     * Reuses the change-box layout with the motive, maintenance, lacre and report controls hidden,
     * and relabels the title and button for adding.
     */
    private void abreDialogAdicionarCaixa() {
        View layout = LayoutInflater.from(this).inflate(br.net.rallazo.tecnico.online1.R.layout.dialog_alterar_caixa, null);

        Spinner caixaNova = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.caixaNova);
        Spinner saidaNova = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.saidaNova);

        LinearLayout motivoLayout = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.motivoLayout);

        TextInputLayout manutencaoLabel = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.manutencaoLabel);
        TextInputLayout lacreLabel = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.lacreLabel);

        TextView titulo = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.titulo);
        Button alterar = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.alterar);

        Button cancelar = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.cancelar);
        manutencaoLabel.setVisibility(View.GONE);
        lacreLabel.setVisibility(View.GONE);

        motivoLayout.setVisibility(View.GONE);

        Button reportar = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.reportar);
        reportar.setVisibility(View.GONE);

        titulo.setText(getText(br.net.rallazo.tecnico.online1.R.string.adicionar_caixa));
        alterar.setText(getText(br.net.rallazo.tecnico.online1.R.string.adicionar));

        ArrayAdapter<Caixa> adapterCaixa = new ArrayAdapter<>(this, br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner, caixas);
        adapterCaixa.setDropDownViewResource(br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner);
        caixaNova.setAdapter(adapterCaixa);

        caixaNova.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                caixaSelecionada = caixas.get(position);

                saidas = caixaSelecionada.getSaidas();

                ArrayAdapter<Saida> adapterSaida = new ArrayAdapter<>(FechTransfEndFibraActivity.this, br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner, saidas);
                adapterSaida.setDropDownViewResource(br.net.rallazo.tecnico.online1.R.layout.layout_item_simples_spinner);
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

        alterar.setOnClickListener(view -> confirmaAdicionarCaixa(dialog, view));
        cancelar.setOnClickListener(view -> cancelaAdicionarCaixa(dialog, view));

        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }

        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(br.net.rallazo.tecnico.online1.R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        dialog.getWindow().setLayout(size.x, size.y);

        dialogObtendoCaixa.dismiss();
        dialog.show();
    }

    /**
     * Stores the chosen box and port in atendimento and shows both confirm buttons, so an added
     * box still needs explicit confirmation. alterarCaixa switches back to the change action.
     * Unlike confirmaAlteracaoCaixa, dadosFechamento is left untouched.
     */
    private void confirmaAdicionarCaixa(Dialog dialog, View view) {
        atendimento.getDadosMapeamento().setCodCaixa(caixaSelecionada.getCodCaixa());
        atendimento.getDadosMapeamento().setDescricaoCaixa(caixaSelecionada.getDescricaoCaixa());
        atendimento.getDadosMapeamento().setCodSaida(saidaSelecionada.getCodSaida());
        atendimento.getDadosMapeamento().setDescricaoSaida(saidaSelecionada.getDescricaoSaida());
        atendimento.getDadosMapeamento().setNumeroPorta(saidaSelecionada.getNumeroPorta());

        if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
            atendimento.getDadosMapeamento().setIdLocationCM(caixaSelecionada.getIdLocationCM());
            atendimento.getDadosMapeamento().setIdComponenteCM(caixaSelecionada.getCodCaixa());
            atendimento.getDadosMapeamento().setIdPortaComponenteCM(saidaSelecionada.getCodSaida());
        }

        salvaAtendimento();

        preencheDadosMapeamento();

        confirmarCaixa.setVisibility(View.VISIBLE);
        confirmarSaida.setVisibility(View.VISIBLE);

        alterarCaixa.setText(br.net.rallazo.tecnico.online1.R.string.alterar_caixa);
        alterarCaixa.setOnClickListener(view1 -> alteraCaixaClick(view1));

        dialog.dismiss();
    }

    private void alteraCaixaClick(View view) {
        alterarCaixaEvent();
    }

    /**
     * Hides all confirm controls and keeps alterarCaixa as the add action.
     */
    private void cancelaAdicionarCaixa(Dialog dialog, View view) {
        confirmarCaixa.setVisibility(View.INVISIBLE);
        confirmarSaida.setVisibility(View.INVISIBLE);

        confirmadoCaixa.setVisibility(View.INVISIBLE);
        confirmadoSaida.setVisibility(View.INVISIBLE);

        alterarCaixa.setText(br.net.rallazo.tecnico.online1.R.string.adicionar_caixa);
        alterarCaixa.setOnClickListener(view1 -> adicionaCaixaClickAlt(view1));

        dialog.dismiss();
    }

    private void adicionaCaixaClickAlt(View view) {
        abreSeletorCaixa();
    }

    /**
     * Shows the progress dialog first and posts processaFechamento to the current looper, so the
     * dialog can draw before the synchronous assembly and saves run.
     */
    private void confirmaFechamento() {
        dialogPreviewFechamento.show();

        new Handler().post(() -> processaFechamento());
    }

    /**
     * Assembles dadosFechamento from atendimento, the widgets and the selections, marks the
     * closing step done, and then opens the signature step or sends. Running it twice overwrites
     * the same fields, since each value is recomputed from current state.
     */
    private void processaFechamento() {
        if (dadosFechamento == null) {
            dadosFechamento = new DadosFechamento(atendimento.getCodAtendimento(), atendimento.getIdEmpresa());
        }

        // inicio se condicao pra ozmap
        if (atendimento.getDadosMapeamento().getIntegradoraMapeamento() != null) {
            // The box and port codes, descriptions, port number and full address go into
            // getDadosOzMap only when the integrator string equals the one compared.
            if (atendimento.getDadosMapeamento().getIntegradoraMapeamento().equals("OZ_MAP")) {
                Log.i("Tag", "FechTransfEndFibraActivity -> OZ_MAP");
                String codigoCaixa = atendimento.getDadosMapeamento().getCodCaixa();
                String codigoPorta = atendimento.getDadosMapeamento().getCodSaida();
                String numeroPorta = atendimento.getDadosMapeamento().getNumeroPorta();
                String descricaoCaixa = atendimento.getDadosMapeamento().getDescricaoCaixa();
                String descricaoSaida = atendimento.getDadosMapeamento().getDescricaoSaida();
                String enderecoContrato = atendimento.getEnderecoContrato().enderecoCompleto();

                dadosFechamento.getDadosOzMap().setCodigoCaixa(codigoCaixa);
                dadosFechamento.getDadosOzMap().setCodigoPorta(codigoPorta);
                dadosFechamento.getDadosOzMap().setNumeroPorta(numeroPorta);
                dadosFechamento.getDadosOzMap().setDescricaoCaixa(descricaoCaixa);
                dadosFechamento.getDadosOzMap().setDescricaoPorta(descricaoSaida);
                dadosFechamento.getDadosOzMap().setEndereco(enderecoContrato);
            }
        }
        // fim se condicao pra ozmap
        dadosFechamento.setIdFilialSap(atendimento.getIdFilialSap());
        dadosFechamento.setCentroDeCusto(atendimento.getEnderecoContrato().getCentroDeCusto());
        // The arrival time is formatted with DateUtils.formatUsaFull for the payload, while the
        // screen uses formatBrFull.
        dadosFechamento.setInicioAtividade(DateUtils.formatUsaFull(statusTecnico.getInicioAtividade()));
        dadosFechamento.setCodTecnico(login.getCodTecnico());
        dadosFechamento.setCodFechamento(fechamento.getCodFechamento());

        // The charge flag is S for an unsolved closing when the Fechamento generates a visit
        // charge and the atendimento emits charges for unproductive visits. Otherwise, for such a
        // Fechamento, the spinner decides: S only when its text equals TextoPadrao.SIM.
        // Fechamentos without a visit charge always send N.
        if (fechamento != null && fechamento.getGeraCobrancaVisita()) {
            if (!fechamento.isSolucionado() && atendimento.isEmiteCobrancaVisitaImprodutiva()) {
                dadosFechamento.setGeraCobranca("S");
            } else {
                dadosFechamento.setGeraCobranca(cobrancaServico.getSelectedItem().toString().equals(TextoPadrao.SIM.getValor()) ? "S" : (cobrancaServico.getSelectedItem().toString().equals(TextoPadrao.NAO.getValor()) ? "N" : "N"));
            }
        } else {
            dadosFechamento.setGeraCobranca("N");
        }

        if (atendimento.getReservaSaida()) {
            dadosFechamento.setCodSaida(atendimento.getDadosMapeamento().getCodSaida());

            if (atendimento.getDadosMapeamento().isIntegraConnectMaster()) {
                dadosFechamento.setIdLocationCM(atendimento.getDadosMapeamento().getIdLocationCM());
                dadosFechamento.setIdComponenteCM(atendimento.getDadosMapeamento().getIdComponenteCM());
                dadosFechamento.setIdPortaComponenteCM(atendimento.getDadosMapeamento().getIdPortaComponenteCM());
            }
        }

        // lacre is always taken from the field; the MAC field fills the payload only when no MAC
        // was stored before.
        dadosFechamento.setLacre(lacre.getText().toString().trim());

        if (dadosFechamento.getMacOnu() == null || dadosFechamento.getMacOnu().trim().equals("")) {
            dadosFechamento.setMacOnu(macOnuText.getText().toString().trim());
        }

        // Movement data is attached only for solved closings. With getIntegraSap the selected
        // objects go as they are; without it each becomes a movement entry holding the code, plus
        // the quantity for materials. movimentaMaterial ends true in both branches, while the two
        // equipment flags end true only when their list is non-empty.
        if (FechamentoHelper.isSolucionado(fechamento)) {
            if (dadosFechamento.getMovimentaMaterial() && !materiaisSelecionados.isEmpty()) {
                if (login.getIntegraSap()) {
                    if (dadosFechamento.getMovimentaMaterial()) {
                        dadosFechamento.setMateriais(materiaisSelecionados);
                    }
                } else {
                    List<br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoMaterial> movimentacaoMaterials = new ArrayList<>();

                    for (Material mat : materiaisSelecionados) {
                        movimentacaoMaterials.add(new br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoMaterial(mat.getCodMaterial(),
                                mat.getQuantidadeMaterial()));
                    }

                    dadosFechamento.setMovimentacaoMateriais(movimentacaoMaterials);
                }

                dadosFechamento.setMovimentaMaterial(true);
            } else {
                dadosFechamento.setMovimentaMaterial(true);
            }

            if (dadosFechamento.getMovimentaEquipamento() && !equipamentosSelecionados.isEmpty()) {
                if (login.getIntegraSap()) {
                    dadosFechamento.setEquipamentos(equipamentosSelecionados);
                } else {
                    List<br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoEquipamento> movimentacaoEquipamentos = new ArrayList<>();

                    for (Equipamento equi : equipamentosSelecionados) {
                        movimentacaoEquipamentos.add(new br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoEquipamento(equi.getCodProduto()));
                    }

                    dadosFechamento.setMovimentacaoEquipamentos(movimentacaoEquipamentos);
                }

                dadosFechamento.setMovimentaEquipamento(true);
            } else {
                dadosFechamento.setMovimentaEquipamento(false);
            }

            if (dadosFechamento.getMovimentaEquipamentoCliente() && !equipamentosClienteSelecionados.isEmpty()) {
                if (login.getIntegraSap()) {
                    dadosFechamento.setEquipamentosCliente(equipamentosClienteSelecionados);
                } else {
                    List<br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoEquipamento> movimentacaoEquipamentosCliente = new ArrayList<>();

                    for (Equipamento equi : equipamentosClienteSelecionados) {

                        // fluxo de mac = idproduto e idItemCatalogo != null
                        if ((equi.getIdItemCatalogo() != null) && (equi.getIdProduto() != null)) {
                            movimentacaoEquipamentosCliente.add(new br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoEquipamento(equi.getMac(), equi.getValorCusto(), equi.getIdProduto(), equi.getIdItemCatalogo()));
                        } else {
                            // fluxo padrao
                            movimentacaoEquipamentosCliente.add(new br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoEquipamento(equi.getCodProduto()));
                        }
                    }

                    dadosFechamento.setMovimentacaoEquipamentosCliente(movimentacaoEquipamentosCliente);
                }

                dadosFechamento.setMovimentaEquipamentoCliente(true);
            } else {
                dadosFechamento.setMovimentaEquipamentoCliente(false);
            }
        }

        // Client-absent closings fill the MOTIVO_REAGENDAMENTO template with the reschedule
        // justification (or empty text) and the Fechamento description. The observation is built
        // the same way from atendimento's observation rather than from the notes field.
        if (FechamentoHelper.isClienteAusente(fechamento)) {
            String justificativa;

            if (atendimento.getJustificativaReagendamento() != null && !atendimento.getJustificativaReagendamento().equals("")) {
                justificativa = atendimento.getJustificativaReagendamento();
            } else {
                justificativa = "";
            }

            justificativa = String.format(TextoPadrao.MOTIVO_REAGENDAMENTO.getValor(), justificativa,
                    fechamento.getDescricaoFechamento());

            dadosFechamento.setJustificativa(justificativa);

            String observacao;

            if (atendimento.getObservacao() == null) {
                observacao = "";
            } else {
                observacao = atendimento.getObservacao();
            }

            observacao = String.format(TextoPadrao.MOTIVO_REAGENDAMENTO.getValor(), observacao,
                    fechamento.getDescricaoFechamento());

            dadosFechamento.setJustificativa(justificativa);
            dadosFechamento.setJustificativa(justificativa);
            dadosFechamento.setObservacao(observacao);
        } else if (FechamentoHelper.isClienteAusenteTres(fechamento)) {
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

        // The typed notes are also always sent on their own as observacaoFechamento.
        dadosFechamento.setObservacaoFechamento(obsFechamentoInsCon.getText().toString());

        if (atendimento.getSerialEquipamento() != null) {
            dadosFechamento.setSerialEquipamento(atendimento.getSerialEquipamento());
        }

        if (atendimento.getWifiUsuario() != null) {
            dadosFechamento.setWifiUsuario(atendimento.getWifiUsuario());
        }

        if (atendimento.getWifiSenha() != null) {
            dadosFechamento.setWifiSenha(atendimento.getWifiSenha());
        }

        salvaDadosFechamento();

        // From here the closing step counts as done: atualizaBotoesFluxo resumes on the signature
        // or the preview, and the closing spinner stays locked.
        etapas.setFechamento(true);
        tipoFechamento.setEnabled(false);

        salvaEtapas();

        dialogPreviewFechamento.dismiss();

        // A mandatory signature opens the signature screen (unless it is already open or signed)
        // and shows slot 12; sending then waits for finalizarAtendimentoEvent. Without one, every
        // remaining path calls abreDialogAtualizando at once.
        if (fechamento.getAssinaturaDigitalObrigatoria()) {
            if (!assinaturaAtiva && !assinado) {
                AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
            }

            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
        } else {
            if (!FechamentoHelper.isSolucionado(fechamento)) {
                if (fechamento.getAssinaturaDigitalObrigatoria()) {
                    if (!assinaturaAtiva && !assinado) {
                        AssinaturaUtils.solicitarAssinatura(this, atendimento.getCodAtendimento());
                    }

                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                } else {
                    abreDialogAtualizando();
                }
            } else {
                abreDialogAtualizando();
            }
        }
    }

    /**
     * Shows dialogFechamento, which must already be installed through setDialogFechamento, and
     * hands the payload to ServicoSincronizacao.enviarFechamento.
     */
    private void abreDialogAtualizando() {
        dialogFechamento.show();
        ServicoSincronizacao.enviarFechamento(this, login, dadosFechamento);
    }

    /**
     * Asks whether to search boxes from the client's address or from the technician's position.
     * The cliente button starts with isErro false, trying the address coordinates first with one
     * retry. The tecnico button starts with isErro true, using the device location at once with no
     * retry. isAlterarCaixa picks between the change and add searches.
     */
    private void abreSeletorCaixas(boolean isAlterarCaixa) {
        Dialog selecionaCaixaDialog = new Dialog(this);

        View dialogView = LayoutInflater.from(this).inflate(br.net.rallazo.tecnico.online1.R.layout.dialog_obtencao_caixa, null);

        Button tecnico = dialogView.findViewById(br.net.rallazo.tecnico.online1.R.id.tecnico);
        Button cliente = dialogView.findViewById(br.net.rallazo.tecnico.online1.R.id.cliente);

        cliente.setOnClickListener(view -> selecionaCaixaCliente(isAlterarCaixa, selecionaCaixaDialog, view));
        tecnico.setOnClickListener(view -> selecionaCaixaTecnico(isAlterarCaixa, selecionaCaixaDialog, view));

        selecionaCaixaDialog.setContentView(dialogView);

        if (selecionaCaixaDialog.getWindow() == null) {
            throw new AssertionError();
        }

        selecionaCaixaDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(br.net.rallazo.tecnico.online1.R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        selecionaCaixaDialog.getWindow().setLayout(size.x, size.y);

        selecionaCaixaDialog.show();
    }

    private void selecionaCaixaCliente(boolean isAlterarCaixa, Dialog selecionaCaixaDialog, View view) {
        if (isAlterarCaixa) {
            buscaCaixasClienteOrdenadas(false);
        } else {
            buscaCaixasCliente(false);
        }

        selecionaCaixaDialog.dismiss();
    }

    private void selecionaCaixaTecnico(boolean isAlterarCaixa, Dialog selecionaCaixaDialog, View view) {
        if (isAlterarCaixa) {
            buscaCaixasClienteOrdenadas(true);
        } else {
            buscaCaixasCliente(true);
        }

        selecionaCaixaDialog.dismiss();
    }

    private void adicionaEquipamentoAdapter(Equipamento equipamento) {
        equipamentosTecnicoAdapter.add(equipamento);
    }

    /**
     * Removes the first selected item with the same codProduto and returns it to the autocomplete
     * adapter, reversing adicionaEquipamentoEvent. The list adapter is refreshed even when the
     * argument is null.
     */
    public void removeEquipamentoSelecionado(Equipamento equipamento) {
        if (equipamento != null) {
            int index = 0;

            for (; index < equipamentosSelecionados.size(); index++) {
                if (equipamentosSelecionados.get(index).getCodProduto().longValue() == equipamento.getCodProduto().longValue()) {
                    break;
                }
            }

            equipamentosSelecionados.remove(index);

            adicionaEquipamentoAdapter(equipamento);
        }

        ((EquipamentoMovimentacaoAdapter) equipamentosLista.getAdapter()).atualizarLista(equipamentosSelecionados);
        equipamentosLista.getAdapter().notifyDataSetChanged();
    }

    /**
     * The chosen item leaves the autocomplete list so it cannot be added twice, and the typed text
     * is cleared.
     */
    private void limpaAutocomplete(Equipamento equipamento) {
        equipamentosTecnicoAdapter.remove(equipamento);
        equipamentosAutoComplete.setText("");
    }

    /**
     * Removes the first material with the same codMaterial; unlike equipment, materials are not
     * returned to any list.
     */
    public void removeMaterialSelecionado(Material material) {
        if (material != null) {
            int index = 0;

            for (; index < materiaisSelecionados.size(); index++) {
                if (materiaisSelecionados.get(index).getCodMaterial().longValue() == material.getCodMaterial().longValue()) {
                    break;
                }
            }

            materiaisSelecionados.remove(index);
        }

        ((MaterialMovimentacaoAdapter) materiaisLista.getAdapter()).atualizarLista(materiaisSelecionados);
        materiaisLista.getAdapter().notifyDataSetChanged();
    }

    /**
     * Marks the image step active, creates the target file and launches the camera with a
     * FileProvider URI. The ArquivoImagem and its type are appended before launching, because
     * onActivityResult reads the new photo at index fotosCount and removes it again on cancel or
     * error. Nothing is appended when no camera app resolves or the file cannot be created.
     */
    private void tiraFoto(String tipo) {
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
                // The authority is the TextoPadrao.PROVIDER template filled with the package name;
                // FileProvider requires it to match the provider declared in the manifest.
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                        String.format(TextoPadrao.PROVIDER.getValor(), getApplicationContext().getPackageName()),
                        photoFile);

                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                fotosFechamento.add(new ArquivoImagem(photoFile, tipo));

                tiposImagens.add(tipo);

                startActivityForResult(pictureIntent, TipoCaptura.FOTO.getCodigo());
            }
        }
    }

    /**
     * Handles three kinds of results. Barcode scans drop colons and need 12 characters; for
     * example, AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF. For the MAC field an invalid scan clears
     * the field, and for equipment movement a valid one is looked up through
     * EquipmentSearchHelper. Camera and gallery results add a thumbnail and a saved
     * ImagemAtendimento, while a non-OK camera result drops the pending entry. Whatever the
     * result, slot 3 is shown at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        try {
            if (requestCode == TipoCaptura.COD_BARRAS.getCodigo() && !leitorMovEquipamento) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, resultData);

                if (result != null) {
                    if (result.getContents() != null) {
                        String macAddress = result.getContents().replace(":", "");

                        if (macAddress.length() != 12) {
                            Toast.makeText(FechTransfEndFibraActivity.this, "MAC inválido, tente novamente!", Toast.LENGTH_LONG).show();
                            macAddress = "";
                        }

                        macOnuText.setText(macAddress);
                    }
                }
            } else if (requestCode == TipoCaptura.COD_BARRAS.getCodigo() && leitorMovEquipamento) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, resultData);

                if (result != null) {
                    if (result.getContents() != null) {
                        String macAddress = result.getContents().replace(":", "");

                        if (macAddress.length() == 12) {
                            EquipmentSearchHelper.findEquipmentByMac(FechTransfEndFibraActivity.this, macAddress);
                        } else {
                            Toast.makeText(FechTransfEndFibraActivity.this, "MAC inválido, tente novamente!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else {
                // Any other request, such as camera or gallery, marks the image step active unless
                // a movement step or a movement scan is in progress.
                if (!emMovimentacao && !leitorMovEquipamento) {
                    tirandoFoto = true;
                }
            }

            if (resultCode == RESULT_OK) {
                if (requestCode == TipoCaptura.FOTO.getCodigo()) {
                    // The photo is the pending entry that tiraFoto appended at index fotosCount.
                    File foto = fotosFechamento.get(fotosCount).getArquivo();
                    String caminho = foto.getAbsolutePath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 4;

                    Bitmap compressed = BitmapFactory.decodeFile(caminho, options);
                    compressed = Bitmap.createScaledBitmap(compressed, 80, 80, true);

                    adicionaMiniatura(compressed, fotosCount);

                    fotosCount++;

                    if (fotosCount >= MAX_FOTOS) {
                        addImageDocumento.setVisibility(View.GONE);
                    }


                    // Recorded in imagensSalvas and saved, so carregaImagensSalvas can restore it
                    // after a restart.
                    imagensSalvas.getCaminhoImagensAtendimento().add(new ImagemAtendimento(foto));

                    salvaImagensSalvas();
                }

                if (requestCode == TipoCaptura.GALERIA.getCodigo()) {
                    // The picked content is copied to a temporary file, then into a new file
                    // created by type like camera photos, so the prefix rule in
                    // carregaImagensSalvas also applies to gallery images.
                    File imagemTemp = FileUtil.obterArquivoDaUri(this, resultData.getData(), tipoImagemSelecionado, atendimento.getCodContrato());

                    if (imagemTemp != null) {
                        tipoImagemSelecionado = tipoImagemSelecionado == null || tipoImagemSelecionado.trim().equals("") ? "PADRAO" : tipoImagemSelecionado;

                        File imagemDst = FileUtil.criarArquivoImagem(this, tipoImagemSelecionado, atendimento.getCodContrato());
                        FileUtil.copiarArquivo(imagemTemp, imagemDst);

                        fotosFechamento.add(new ArquivoImagem(imagemDst, tipoImagemSelecionado));
                        tiposImagens.add(tipoImagemSelecionado);

                        String caminho = imagemDst.getAbsolutePath();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4;

                        Bitmap compressed = BitmapFactory.decodeFile(caminho, options);
                        compressed = Bitmap.createScaledBitmap(compressed, 80, 80, true);

                        adicionaMiniatura(compressed, fotosCount);

                        fotosCount++;

                        if (fotosCount >= MAX_FOTOS) {
                            addImageDocumento.setVisibility(View.GONE);
                        }

                        imagensSalvas.getCaminhoImagensAtendimento().add(new ImagemAtendimento(imagemDst));

                        salvaImagensSalvas();
                    }
                }
            } else {
                // Cancelled camera: the pending photo and its type are the last entries of their
                // lists, both at index fotosCount, and are dropped.
                if (requestCode == TipoCaptura.FOTO.getCodigo()) {
                    fotosFechamento.remove(fotosCount);
                    tiposImagens.remove(fotosCount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            // On an exception during a camera result the same pending entries are dropped, guarded
            // against a missing pending entry.
            if (requestCode == TipoCaptura.FOTO.getCodigo()) {
                if (fotosFechamento.size() > fotosCount && tiposImagens.size() > fotosCount) {
                    fotosFechamento.remove(fotosCount);
                    tiposImagens.remove(fotosCount);
                }
            }
        }

        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
    }

    /**
     * Writes etapas through EtapasDao; called after every step change that must survive a restart.
     */
    public void salvaEtapas() {
        EtapasDao.save(etapas);
    }

    /**
     * Writes dadosFechamento through DadosFechamentoDao; most handlers call it right after
     * changing a field.
     */
    public void salvaDadosFechamento() {
        DadosFechamentoDao.save(dadosFechamento);
    }

    /**
     * Lists equipamentosTecnico with the previous choice marked; Confirm applies the pick through
     * confirmaSelecaoOnu.
     */
    @OnClick
    public void selecionarOnuEvent() {
        View layout = LayoutInflater.from(this).inflate(br.net.rallazo.tecnico.online1.R.layout.dialog_selecionar_onu, null);

        RecyclerView list = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.listOnu);
        Button cancelar = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.cancelar);
        Button confirmar = layout.findViewById(br.net.rallazo.tecnico.online1.R.id.confirmar);

        Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        dialog.setCancelable(false);

        list.setAdapter(new OnuAdapter(equipamentosTecnico, this, equipamentoOnu));
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.scrollToPosition(scrollPosicaoOnu);

        cancelar.setOnClickListener(view -> dialog.dismiss());
        confirmar.setOnClickListener(view -> confirmaSelecaoOnu(list, dialog, view));

        if (dialog.getWindow() == null) {
            throw new AssertionError();
        }

        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(br.net.rallazo.tecnico.online1.R.drawable.cinza_translucido));
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        dialog.getWindow().setLayout(size.x, size.y);

        dialogObtendoCaixa.dismiss();
        dialog.show();
    }

    /**
     * Shows the MAC with dashes and spaces turned into colons; for example, AA-BB-CC-DD-EE-FF is
     * shown as AA:BB:CC:DD:EE:FF. dadosFechamento keeps the MAC as stored in the equipment. A null
     * pick changes nothing.
     */
    private void confirmaSelecaoOnu(RecyclerView list, Dialog dialog, View view) {
        try {
            equipamentoOnu = ((OnuAdapter) list.getAdapter()).getSelecionado();

            if (equipamentoOnu != null) {
                scrollPosicaoOnu = ((OnuAdapter) list.getAdapter()).getPosicaoSelecionada();

                macOnuText.setText(equipamentoOnu.getMac().replace("-", ":").replace(" ", ":"));
                dadosFechamento.setMacOnu(equipamentoOnu.getMac());

                salvaDadosFechamento();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.dismiss();
    }

    @OnClick
    public void visualizarOSEvent() {
        // Shows the signed OS for this atendimento through OsSignedDialog.
        OsSignedDialog.showSignedOs(this, login,atendimento);
    }

    @OnClick
    public void fecharEvent() {
        // Delegates to Functions.atualizaAtendimentos with this atendimento and login.
        Functions.atualizaAtendimentos(this, atendimento, login);
    }

    /**
     * Allows one successful ONU authorization per instance. It shows a progress dialog, hides the
     * mapping advance button, and posts the request so the dialog can draw first. The result comes
     * back through mostrarResultadoAutorizacao.
     */
    @OnClick
    public void trocouEquipamentoEvent() {
        if (!autorizacaoRealizada) {
            dialogTrocouEquipamento.show();
            avancarDadosMapeamento.setVisibility(View.INVISIBLE);

            new Handler().post(() -> solicitaAutorizacao());
        } else {
            Functions.alertInfor(drawer, getString(br.net.rallazo.tecnico.online1.R.string.autorizacao_realizada));
        }
    }

    private void solicitaAutorizacao() {
        FechTransfEndFibraHelper.autorizarOnu(this, login);
    }

    /**
     * On error the advance button stays hidden, so the mapping step cannot be left until an
     * authorization succeeds. Success sets autorizacaoRealizada and restores the button.
     */
    public void mostrarResultadoAutorizacao(String mensagem, boolean erro) {
        dialogTrocouEquipamento.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(FechTransfEndFibraActivity.this);
        builder.setCancelable(false);
        builder.setTitle(br.net.rallazo.tecnico.online1.R.string.atencao);
        builder.setMessage(mensagem)
                .setPositiveButton(br.net.rallazo.tecnico.online1.R.string.btn_ok, (dialog, which) -> {

                });

        builder.create().show();

        if (erro) {
            avancarDadosMapeamento.setVisibility(View.INVISIBLE);
        } else {
            autorizacaoRealizada = true;
            avancarDadosMapeamento.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void provisionarEquipamentoEvent() {
        // Yes opens the provisioning fragment; No records that the atendimento was not
        // provisioned.
        AlertDialog.Builder builder = new AlertDialog.Builder(FechTransfEndFibraActivity.this);
        builder.setCancelable(false);
        builder.setTitle(br.net.rallazo.tecnico.online1.R.string.atencao);
        builder.setMessage(br.net.rallazo.tecnico.online1.R.string.voce_deseja_realizar_provisionamento)
                .setPositiveButton(br.net.rallazo.tecnico.online1.R.string.sim, (dialog, which) -> realizaProvisionamentoSim(dialog, which))
                .setNegativeButton(br.net.rallazo.tecnico.online1.R.string.n_o, (dialog, which) -> recusaProvisionamento(dialog, which));

        builder.create().show();
    }

    /**
     * Opens RealizaProvisionamento with the customer data, the supplier's equipment type and list,
     * the contract and city, the box code (null without mapping data) and the chosen ONU model
     * with its enabled flag. It reads fornecedorSelecionado, so a supplier must have been
     * selected.
     */
    private void realizaProvisionamentoSim(DialogInterface dialog, int which) {
        String idCaixa = atendimento.getDadosMapeamento() != null ? atendimento.getDadosMapeamento().getCodCaixa() : null;

        RealizaProvisionamento realizaProvisionamento = RealizaProvisionamento.novaInstancia(this, atendimento.getCodAtendimento(), atendimento.getNomeCliente(),
                atendimento.getWifiUsuario(), atendimento.getWifiSenha(), false, fornecedorSelecionado.getTipoEquipamento(), atendimento.getFornecedorEquipamentos(),
                atendimento.getCodContrato(), atendimento.getEnderecoContrato().getIdCidade(), idCaixa, modeloOnuSelecionado, modeloOnuHabilitado);
        realizaProvisionamento.show(getSupportFragmentManager(), "");
    }

    /**
     * Set only in memory; it is persisted with etapas on the next salvaEtapas, for example in
     * onPause.
     */
    private void recusaProvisionamento(DialogInterface dialog, int which) {
        etapas.setNaoProvisionado(true);
    }

    @OnClick
    public void voltarTemMovimentacaoEvent() {
        // Returns to images, provisioning or slot 1 through exibeEtapaAnterior.
        exibeEtapaAnterior();
    }

    @OnClick
    public void voltarTemMovimentacaoMaterialEvent() {
        // Back from the material question goes to the equipment step when its rule is not NAO.
        if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
            exibeEtapaEquipamentos();
        } else {
            exibeEtapaAnterior();
        }
    }

    @OnClick
    public void voltarTemMovimentacaoEquiClienteEvent() {
        // Back from the customer-equipment question tries material, then equipment, then the step
        // before movement.
        if (!atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
            exibeEtapaMateriais();
        } else if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
            exibeEtapaEquipamentos();
        } else {
            exibeEtapaAnterior();
        }
    }

    /**
     * Answers the equipment question. Yes opens the equipment list (slot 5). No continues to the
     * material rule, then the customer-equipment rule, clearing each flag those rules turn off.
     * With neither radio checked nothing moves, but dadosFechamento is still saved.
     */
    @OnClick
    public void avancarTemMovimentacaoEvent() {
        if (groupSimNao.getCheckedRadioButtonId() == simMov.getId()) {
            dadosFechamento.setMovimentaEquipamento(true);
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else if (groupSimNao.getCheckedRadioButtonId() == naoMov.getId()) {
            dadosFechamento.setMovimentaEquipamento(false);

            if (!atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaMaterial(true);

                    abreObtendoMaterial();
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }

            } else {
                dadosFechamento.setMovimentaMaterial(false);

                if (!atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                    if (atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                        dadosFechamento.setMovimentaEquipamentoCliente(true);

                        emMovimentacao = true;
                        carregaEquipamentosCliente();
                        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                    } else {
                        FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                    }
                } else {
                    dadosFechamento.setMovimentaEquipamentoCliente(false);
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                }
            }
        }

        salvaDadosFechamento();
    }

    /**
     * Answers the material question. Yes loads materials and opens their list; no follows the
     * customer-equipment rule or ends at slot 10.
     */
    @OnClick
    public void avancarTemMovimentacaoMaterialEvent() {
        if (groupSimNaoMaterial.getCheckedRadioButtonId() == simMovMaterial.getId()) {
            dadosFechamento.setMovimentaMaterial(true);

            abreObtendoMaterial();
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            dadosFechamento.setMovimentaMaterial(false);

            if (!atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaEquipamentoCliente(true);

                    emMovimentacao = true;
                    carregaEquipamentosCliente();
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
            } else {
                dadosFechamento.setMovimentaEquipamentoCliente(false);
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        }

        salvaDadosFechamento();
    }

    @OnClick
    public void avancarTemMovimentacaoEquiClienteEvent() {
        // Answers the customer-equipment question. Yes loads the customer's equipment and opens
        // its list; no goes to slot 10.
        if (groupSimNaoEquiCliente.getCheckedRadioButtonId() == simMovEquiCliente.getId()) {
            dadosFechamento.setMovimentaEquipamentoCliente(true);

            emMovimentacao = true;
            carregaEquipamentosCliente();
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            dadosFechamento.setMovimentaEquipamentoCliente(false);
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        }

        salvaDadosFechamento();
    }

    /**
     * Adds the spinner's item unless one with the same codProduto is already selected. Either way
     * it leaves the available spinner, so it cannot be picked again.
     */
    @OnClick
    public void adicionaEquipamentoClienteEvent() {
        if ((equipamentoClienteSelecionado = (Equipamento) equipamentoCliente.getSelectedItem()) != null) {
            boolean add = true;

            for (Equipamento equ : equipamentosClienteSelecionados) {
                if (equ.getCodProduto().longValue() == equipamentoClienteSelecionado.getCodProduto().longValue()) {
                    add = false;
                    break;
                }
            }

            if (add) {
                equipamentosClienteSelecionados.add(equipamentoClienteSelecionado);
            }

            limpaEquipamentoDisponivel(equipamentoClienteSelecionado);

            equipamentoClienteSelecionado = null;

            ((EquipamentoClienteMovimentacaoAdapter) equipamentosClienteLista.getAdapter()).atualizarLista(equipamentosClienteSelecionados);
            equipamentosClienteLista.getAdapter().notifyDataSetChanged();
        } else {
            Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.voce_deve_selecionar_equipamento_primeiro));
        }
    }

    /**
     * Leaving the customer list clears emMovimentacao. With an OPCIONAL rule the question card
     * (slot 8) is shown; otherwise the earlier movement steps are tried in reverse order.
     */
    @OnClick
    public void voltarEquipamentoClienteEvent() {
        emMovimentacao = false;

        if (atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.OPCIONAL.name())) {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else if (!atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
            exibeEtapaMateriais();
        } else if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
            exibeEtapaEquipamentos();
        } else {
            exibeEtapaAnterior();
        }
    }

    /**
     * An empty customer list is accepted only when docEntry exists. emMovimentacao is cleared
     * before slot 10, so atualizaBotoesFluxo no longer resumes on the customer card.
     */
    @OnClick
    public void avancarEquipamentoClienteEvent() {
        if (equipamentosClienteSelecionados.size() < 1) {
            if (atendimento.getDocEntry() == null) {
                Functions.alertInfor(findViewById(br.net.rallazo.tecnico.online1.R.id.drawer), getString(br.net.rallazo.tecnico.online1.R.string.movimentacao_equipamento_alert));
            } else {
                emMovimentacao = false;

                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        } else {
            emMovimentacao = false;

            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Finds the first available item with the same codProduto and removes it from the spinner
     * adapter, and with it from equipamentosDisponiveis.
     */
    private void limpaEquipamentoDisponivel(Equipamento equipamento) {
        boolean ok = false;
        int i = 0;

        for (; i < equipamentosAdapter.getCount(); i++) {
            if (equipamento.getCodProduto().longValue() == equipamentosAdapter.getItem(i).getCodProduto().longValue()) {
                ok = true;
                break;
            }
        }

        if (ok) {
            Equipamento equiRemove = equipamentosAdapter.getItem(i);
            equipamentosAdapter.remove(equiRemove);
        }
    }

    /**
     * Removes the first selected customer item with the same codProduto and puts it back among the
     * available ones.
     */
    public void removeEquipamentoCliente(Equipamento equipamento) {
        if (equipamento != null) {
            int index = 0;

            for (; index < equipamentosClienteSelecionados.size(); index++) {
                if (login.getIntegraSap()) {
                    if (equipamentosClienteSelecionados.get(index).getCodProduto().longValue() == equipamento.getCodProduto().longValue()) {
                        break;
                    }
                } else {
                    if (equipamentosClienteSelecionados.get(index).getCodProduto().longValue() == equipamento.getCodProduto().longValue()) {
                        break;
                    }
                }
            }

            equipamentosClienteSelecionados.remove(index);

            adicionaEquipamentoDisponivel(equipamento);
        }

        ((EquipamentoClienteMovimentacaoAdapter) equipamentosClienteLista.getAdapter()).atualizarLista(equipamentosClienteSelecionados);
        equipamentosClienteLista.getAdapter().notifyDataSetChanged();
    }

    private void adicionaEquipamentoDisponivel(Equipamento equipamento) {
        equipamentosAdapter.add(equipamento);
    }

    /**
     * UPGRADE_DOWNGRADE atendimentos load the customer's equipment from the old contract, others
     * from the current one. getIntegraSap picks the loader variant.
     */
    private void carregaEquipamentosMovimentacao() {
        if (atendimento.getTipoServico().equalsIgnoreCase(TipoServico.UPGRADE_DOWNGRADE.getValor())) {
            if (login.getIntegraSap()) {
                EquipamentoClienteService.buscarEquipamentosSap(FechTransfEndFibraActivity.this, login, atendimento.getCodCliente(), atendimento.getCodContratoAntigo());
            } else {
                EquipamentoClienteService.buscarEquipamentos(atendimento.getCodContratoAntigo(), FechTransfEndFibraActivity.this);
            }
        } else {
            if (login.getIntegraSap()) {
                EquipamentoClienteService.buscarEquipamentosSap(FechTransfEndFibraActivity.this, login, atendimento.getCodCliente(), atendimento.getCodContrato());
            } else {
                EquipamentoClienteService.buscarEquipamentos(atendimento.getCodContrato(), FechTransfEndFibraActivity.this);
            }
        }
    }

    /**
     * Starts a load only when nothing is available and nothing is selected, so returning to this
     * step does not reload and overwrite the lists.
     */
    public void carregaEquipamentosCliente() {
        if (equipamentosAdapter == null || equipamentosAdapter.isEmpty()) {
            if (equipamentosClienteSelecionados == null || equipamentosClienteSelecionados.isEmpty()) {
                dialogEquipamentosCliente.show();
                carregaEquipamentosMovimentacao();
                emMovimentacao = true;
            }
        }
    }

    /**
     * Public entry for the loaded customer equipment. The list becomes both
     * equipamentosDisponiveis and the spinner's data, and the loading dialog shown by
     * carregaEquipamentosCliente is closed.
     */
    public void exibeEquipamentosCliente(List<Equipamento> equipamentos) {
        setEquipamentosDisponiveis(equipamentos);

        equipamentoCliente.setOnItemSelectedListener(new MultiActivitySelectionListener(this));
        equipamentosAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, equipamentosDisponiveis);
        equipamentoCliente.setAdapter(equipamentosAdapter);

        dialogEquipamentosCliente.dismiss();
    }

    /**
     * Called from the spinner listener with the chosen row position.
     */
    public void selecionaEquipamentoCliente(Integer position) {
        equipamentoClienteSelecionado = (Equipamento) equipamentoCliente.getItemAtPosition(position);
    }

    /**
     * Opens the check fragment for the customer. tirandoFoto false and emMovimentacao true make a
     * restart resume on the customer-equipment card.
     */
    @OnClick
    public void verificarEquipamentoEvent() {
        tirandoFoto = false;
        emMovimentacao = true;

        VerificaEquipamentoRetiradaFragment verificaEquipamentoRetirada = VerificaEquipamentoRetiradaFragment.novaInstancia("Verificar Equipamento SAP", atendimento.getCodCliente(), login.getIntegraSap());
        verificaEquipamentoRetirada.show(getSupportFragmentManager(), "VESAP");
    }

    /**
     * Opens the registration fragment with the same resume flags as verificarEquipamentoEvent.
     */
    @OnClick
    public void criarEquipamentoEvent() {
        tirandoFoto = false;
        emMovimentacao = true;

        CadastraEquipamentoRetirada cadastraEquipamentoRetirada = CadastraEquipamentoRetirada.novaInstancia("Cadastra " +
                "Equipamento", FechTransfEndFibraActivity.this, login.getIntegraSap());
        cadastraEquipamentoRetirada.show(getSupportFragmentManager(), "CASAP");
    }

    /**
     * Public hook that adds an item without the duplicate check of
     * adicionaEquipamentoClienteEvent.
     */
    public void adicionarEquipamentoCliente(Equipamento equipamento) {
        equipamentosClienteSelecionados.add(equipamento);

        ((EquipamentoClienteMovimentacaoAdapter) equipamentosClienteLista.getAdapter()).atualizarLista(equipamentosClienteSelecionados);
        equipamentosClienteLista.getAdapter().notifyDataSetChanged();
    }

    /**
     * Shows the equipment list (slot 5) when equipment is being moved, otherwise the yes/no
     * question (slot 4).
     */
    private void exibeEtapaEquipamentos() {
        if (dadosFechamento.getMovimentaEquipamento()) {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Shows the customer list (slot 9) and sets emMovimentacao when customer equipment is being
     * moved, otherwise the question (slot 8).
     */
    private void exibeEtapaEquipamentoCliente() {
        if (dadosFechamento.getMovimentaEquipamentoCliente()) {
            emMovimentacao = true;

            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Shows the material list (slot 7) when materials are being moved, otherwise the question
     * (slot 6).
     */
    private void exibeEtapaMateriais() {
        if (dadosFechamento.getMovimentaMaterial()) {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Shows the image card while images are required and not attached. Otherwise it shows slot 2
     * for a provisioning supplier and slot 1 for any other.
     */
    private void exibeEtapaAnterior() {
        if (fechamento.getImagensConclusaoVisita() && !etapas.getAnexarImagem()) {
            tirandoFoto = true;
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        } else {
            if(fornecedorSelecionado != null && fornecedorSelecionado.isProvisiona()) {
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
            }
            else
                FechTransfEndFibraViewHelper.applyCardVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * First movement step after mapping or images. The rules are checked in order (equipment,
     * material, customer equipment), and the first one that is not NAO decides. SIM goes straight
     * to the list, setting the flag and loading data where needed; any other value opens the
     * yes/no question. When all are NAO the flow reaches slot 10, and with stock movement disabled
     * the technician is told and sent there.
     */
    public void avancaEtapaMovimentacao() {
        if (atendimento.getMovimentaEstoqueAtendimento()) {
            if (!atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaEquipamento().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaEquipamento(true);

                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
            } else if (!atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaMaterial().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaMaterial(true);

                    abreObtendoMaterial();
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
            } else if (!atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.NAO.name())) {
                if (atendimento.getRegraMovimentacao().getMovimentaEquipamentoCliente().equalsIgnoreCase(OpcaoSimNao.SIM.name())) {
                    dadosFechamento.setMovimentaEquipamentoCliente(true);

                    carregaEquipamentosCliente();
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                } else {
                    FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
            } else {
                FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        } else {
            Functions.DialogPers(this, "Atendimento marcado para não movimentar estoque.", "Entendi");
            FechTransfEndFibraViewHelper.applyCardVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Only without getIntegraSap does this show dialogObtendoMaterial and fetch materials through
     * the service; with it, nothing is fetched here.
     */
    public void abreObtendoMaterial() {
        if (!login.getIntegraSap()) {
            dialogObtendoMaterial.show();
            ServicoSincronizacao.atualizarMateriais(this, login);
        }
    }

    /**
     * The accessors below let the service and helper classes install the progress dialogs and read
     * or report state. Each dialog must be set before a handler that shows it runs.
     */
    public Etapas getEtapas() {
        return etapas;
    }

    public void setVerificandoConexaoDialog(Dialog alertaConectado) {
        dialogConectado = alertaConectado;
    }

    public Dialog getDialogAnexarAssinatura() {
        return dialogAnexarAssinatura;
    }

    public void setAnexarAssinaturaDialog(Dialog alertaAnexarAssinatura) {
        dialogAnexarAssinatura = alertaAnexarAssinatura;
    }

    public Dialog getDialogAnexarImagens() {
        return dialogAnexarImagens;
    }

    public Button getBotaoVoltarImagem() {
        return voltarImagem;
    }

    public Atendimento getAtendimento() {
        return atendimento;
    }

    public Fechamento getFechamento() {
        return fechamento;
    }

    public Button getBotaoAvancarImagem() {
        return avancarImagem;
    }

    public DadosFechamento getDadosFechamento() {
        return dadosFechamento;
    }

    public Dialog getDialogFechamento() {
        return dialogFechamento;
    }

    public void setPreviewFechamentoAltDialog(Dialog alertaFechamento) {
        dialogFechamento = alertaFechamento;
    }

    public StatusTecnicoAtendimento getStatusTecnico() {
        return statusTecnico;
    }

    public void setAssinaturaAtiva(boolean assinaturaAtiva) {
        this.assinaturaAtiva = assinaturaAtiva;
    }

    /**
     * Replaces the types offered in abreDialogImagem, not tiposImagens, which tracks captured
     * images.
     */
    public void setTiposImagens(List<String> tiposImagens) {
        this.tiposImagensPadroes = tiposImagens;
    }

    public Button getBotaoFinalizar() {
        return finalizarAtendimento;
    }

    public void setPreviewFechamentoDialog(Dialog alertaPreviewFechamento) {
        dialogPreviewFechamento = alertaPreviewFechamento;
    }

    public Dialog getDialogAtualizando() {
        return dialogAtualizando;
    }

    public void setAtualizandoAtendimentoDialog(Dialog atualizandoAtendimento) {
        dialogAtualizando = atualizandoAtendimento;
    }

    public void setCarregandoCaixaDialog(Dialog alertaObtendoCaixa) {
        dialogObtendoCaixa = alertaObtendoCaixa;
    }

    public void setJustificativas(List<Justificativa> justificativas) {
        this.justificativas = justificativas;
    }

    public LinearLayout getLayoutTesteConexao() {
        return testeConexaoLayout;
    }

    public Button getBotaoVerificarNovamente() {
        return verficarNovamente;
    }

    public Dialog getDialogImagens() {
        return dialogAnexarImagens;
    }

    public void setAnexarImagemDialog(Dialog alertaAnexarImagens) {
        dialogAnexarImagens = alertaAnexarImagens;
    }

    /**
     * Returns 0 when no charge position has been recorded.
     */
    public Integer getCobrancaAnterior() {
        return cobrancaAnterior != null ? cobrancaAnterior : 0;
    }

    /**
     * Records the chosen charge position. When dadosFechamento already holds N, the selected
     * service is cleared so none is sent. The service row is then shown or hidden for this
     * Fechamento.
     */
    public void setCobrancaAnterior(Integer cobrancaAnterior) {
        this.cobrancaAnterior = cobrancaAnterior;

        if ("N".equals(dadosFechamento.getGeraCobranca())){
            dadosFechamento.setIdServico(null);
            Log.e("setCobrancaAnterior", dadosFechamento.getIdServico() + "");
        }

        Functions.exibeServicoCobranca(servicoCobrancaLayout, fechamento, dadosFechamento.getGeraCobranca());
    }

    public void setObtendoMaterialDialog(Dialog alertaObtendoMaterial) {
        dialogObtendoMaterial = alertaObtendoMaterial;
    }

    public void setAssinado(Boolean assinado) {
        this.assinado = assinado;
    }

    public ImageView getImagemPreviewAssinatura() {
        return previewAssinatura;
    }

    public File getArquivoAssinatura() {
        return arquivoAssinatura;
    }

    public void setArquivoAssinatura(File assinaturaImagem) {
        arquivoAssinatura = assinaturaImagem;
    }

    public void setTirandoFoto(Boolean tirandoFoto) {
        this.tirandoFoto = tirandoFoto;
    }

    public Dialog getDialogObtendoAssinatura() {
        return dialogObtendoAssinatura;
    }

    public void setObtendoAssinaturaDialog(Dialog alertaObtendoAssinatura) {
        dialogObtendoAssinatura = alertaObtendoAssinatura;
    }

    public void setMovimentacaoSapDialog(Dialog alertaMovimentacaoSAP) {
        dialogMovimentacaoSap = alertaMovimentacaoSAP;
    }

    public void setTrocaEquipamentoDialog(Dialog alertaTrocouEquipamento) {
        dialogTrocouEquipamento = alertaTrocouEquipamento;
    }

    public Login getLogin() {
        return login;
    }

    public void setObtendoEquipamentoDialog(Dialog alertaObtendoEquipamento) {
        dialogObtendoEquipamento = alertaObtendoEquipamento;
    }

    public Dialog getDialogObtendoMaterial() {
        return dialogObtendoMaterial;
    }

    public RecyclerView getRecyclerMateriais() {
        return materiaisLista;
    }

    public EquipamentoAdapter getAdapterEquipamentosTecnico() {
        return equipamentosTecnicoAdapter;
    }

    public List<Material> getMateriaisSelecionados() {
        return materiaisSelecionados;
    }

    public void setEquipamentoTecnicoSelecionado(Equipamento equipamentoTecnicoSelecionado) {
        this.equipamentoTecnicoSelecionado = equipamentoTecnicoSelecionado;
    }

    public Date getUltimoProvisionamento(){ return atendimento.getUltimoProvisionamento();}

    public void setEquipamentoClienteDialog(Dialog alertaEquipamentosCliente) {
        dialogEquipamentosCliente = alertaEquipamentosCliente;
    }

    /**
     * Stores the provisioning date on atendimento and saves it right away.
     */
    public void atualizaUltimoProvisionamento(Date date){
        atendimento.setUltimoProvisionamento(date);
        salvaAtendimento();
    }

    /**
     * Replaces the reference; exibeEquipamentosCliente then builds the spinner adapter over this
     * same list.
     */
    private void setEquipamentosDisponiveis(List<Equipamento> equipamentosCliente) {
        equipamentosDisponiveis = equipamentosCliente;
    }

    @Override
    protected void onDestroy() {
        // Clears the static activity reference held by the view helper, so it does not outlive
        // this instance, and releases the bound views.
        super.onDestroy();
        FechTransfEndFibraViewHelper.clearActivity();
        unbinder.unbind();
    }
    /**
     * Public entry point to the private enviaReporteManutencao, forwarding the dialog views
     * unchanged.
     */
    public void reportaManutencao(EditText manutencao, ProgressBar reportarProgress, Button reportar, View layout, Button alterar, Spinner motivo, View view) {
        enviaReporteManutencao(manutencao, reportarProgress, reportar, layout, alterar, motivo, view);
    }
}
