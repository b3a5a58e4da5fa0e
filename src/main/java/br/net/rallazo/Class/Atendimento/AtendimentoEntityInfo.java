/*
 * Describes the Atendimento entity to the ObjectBox store: its class, names, numeric entity id,
 * every persisted property with its type and any converter, the id property, a cursor factory and
 * an id getter. Each static Property constant is built against the single __INSTANCE. The
 * constants are collected in __ALL_PROPERTIES in ordinal order and handed out through the
 * EntityInfo getters, which is how queries and cursors reach them. Java runs static initialisers
 * top to bottom, so __INSTANCE must exist before any Property. The array and __ID_PROPERTY must
 * also come after the constants they reference.
 */
package br.net.rallazo.Class.Atendimento;

import br.net.rallazo.Class.Converter.Atendimento.CondominioCMConverter;
import br.net.rallazo.Class.Converter.Atendimento.DadosMapeamentoConverter;
import br.net.rallazo.Class.Converter.Atendimento.EnderecoContratoConverter;
import br.net.rallazo.Class.Converter.Atendimento.FornecedorEquipamentoConverter;
import br.net.rallazo.Class.Converter.Atendimento.RegraMovimentacaoConverter;
import br.net.rallazo.Class.Converter.Atendimento.ServicoConverter;
import br.net.rallazo.Class.Converter.Fechamento.FechamentoConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

/** 
 * Property metadata for the entity "Atendimento".
 */
public final class AtendimentoEntityInfo implements EntityInfo<Atendimento> {

    /**
     * Returned by getEntityClass to tie this metadata to Atendimento objects.
     */
    public static final Class<Atendimento> entityClass = Atendimento.class;

    /**
     * One factory instance, returned by getCursorFactory, that creates the AtendimentoCursor used
     * to read and write Atendimento rows.
     */
    public static final CursorFactory<Atendimento> __CURSOR_FACTORY = new AtendimentoCursor.CursorFactory();

    /**
     * Package-private, unlike the other statics; getIdGetter hands it out so ids can be read from
     * objects without knowing the field.
     */
    static final AtendimentoIdGetter __ID_GETTER = new AtendimentoIdGetter();

    /**
     * Must be declared before every Property below, because each constructor receives it; placed
     * after them, textual static initialisation would pass null instead.
     */
    public final static AtendimentoEntityInfo __INSTANCE = new AtendimentoEntityInfo();

    /**
     * The first number is the ordinal, which must equal this constant's index in __ALL_PROPERTIES;
     * the second is the property id in the stored model. The true flag marks this Long as the id
     * property, and the last argument is its database name.
     */
    public static final Property<Atendimento> codAtendimento = new Property<>(__INSTANCE, 0, 1, Long.class, "codAtendimento", true, "codAtendimento");

    public static final Property<Atendimento> nomeCliente = new Property<>(__INSTANCE, 1, 2, String.class, "nomeCliente");

    /**
     * Ordinal and id are independent here: ordinal 2 but id 77. Inserting or reordering properties
     * means renumbering ordinals to match the array, while ids keep identifying stored data.
     */
    public static final Property<Atendimento> documentoCliente = new Property<>(__INSTANCE, 2, 77, String.class, "documentoCliente");

    public static final Property<Atendimento> tipoAtendimento = new Property<>(__INSTANCE, 3, 3, String.class, "tipoAtendimento");

    public static final Property<Atendimento> numeroProtocolo = new Property<>(__INSTANCE, 4, 4, String.class, "numeroProtocolo");

    public static final Property<Atendimento> nomePlano = new Property<>(__INSTANCE, 5, 5, String.class, "nomePlano");

    public static final Property<Atendimento> statusAtendimento = new Property<>(__INSTANCE, 6, 6, String.class, "statusAtendimento");

    public static final Property<Atendimento> lacre = new Property<>(__INSTANCE, 7, 7, String.class, "lacre");

    /**
     * The property name passed is mac_onu, not the constant's name macOnu, so lookups by property
     * name use mac_onu.
     */
    public static final Property<Atendimento> macOnu = new Property<>(__INSTANCE, 8, 8, String.class, "mac_onu");

    public static final Property<Atendimento> codContrato = new Property<>(__INSTANCE, 9, 9, Long.class, "codContrato");

    /**
     * Held as a Long; ultimoProvisionamento is the only property in this entity typed as Date.
     */
    public static final Property<Atendimento> dataAbertura = new Property<>(__INSTANCE, 10, 10, Long.class, "dataAbertura");

    public static final Property<Atendimento> dataAgendamento = new Property<>(__INSTANCE, 11, 11, Long.class, "dataAgendamento");

    public static final Property<Atendimento> corAtendimento = new Property<>(__INSTANCE, 12, 16, String.class, "corAtendimento");

    public static final Property<Atendimento> observacao = new Property<>(__INSTANCE, 13, 17, String.class, "observacao");

    public static final Property<Atendimento> tecnologia = new Property<>(__INSTANCE, 14, 18, String.class, "tecnologia");

    public static final Property<Atendimento> statusContrato = new Property<>(__INSTANCE, 15, 20, String.class, "statusContrato");

    public static final Property<Atendimento> justificativaReagendamento = new Property<>(__INSTANCE, 16, 22, String.class, "justificativaReagendamento");

    public static final Property<Atendimento> idTecnologia = new Property<>(__INSTANCE, 17, 24, Long.class, "idTecnologia");

    public static final Property<Atendimento> loginRadius = new Property<>(__INSTANCE, 18, 25, String.class, "loginRadius");

    public static final Property<Atendimento> senhaRadius = new Property<>(__INSTANCE, 19, 26, String.class, "senhaRadius");

    public static final Property<Atendimento> tipoServico = new Property<>(__INSTANCE, 20, 27, String.class, "tipoServico");

    public static final Property<Atendimento> idInterface = new Property<>(__INSTANCE, 21, 28, Long.class, "idInterface");

    public static final Property<Atendimento> idGateway = new Property<>(__INSTANCE, 22, 29, Long.class, "idGateway");

    public static final Property<Atendimento> idRepetidora = new Property<>(__INSTANCE, 23, 30, Long.class, "idRepetidora");

    public static final Property<Atendimento> codContratoAntigo = new Property<>(__INSTANCE, 24, 31, Long.class, "codContratoAntigo");

    public static final Property<Atendimento> codCliente = new Property<>(__INSTANCE, 25, 32, Long.class, "codCliente");

    public static final Property<Atendimento> idFilialSap = new Property<>(__INSTANCE, 26, 33, Long.class, "idFilialSap");

    public static final Property<Atendimento> descricao = new Property<>(__INSTANCE, 27, 34, String.class, "descricao");

    public static final Property<Atendimento> senhaEquipamento = new Property<>(__INSTANCE, 28, 35, String.class, "senhaEquipamento");

    /**
     * Typed with the Boolean wrapper, whereas comErro, emiteCobrancaVisitaImprodutiva and
     * isPortabilidade are declared with primitive boolean.class.
     */
    public static final Property<Atendimento> fechado = new Property<>(__INSTANCE, 29, 36, Boolean.class, "fechado");

    public static final Property<Atendimento> loginPadrao = new Property<>(__INSTANCE, 30, 38, Boolean.class, "loginPadrao");

    public static final Property<Atendimento> reservaSaida = new Property<>(__INSTANCE, 31, 39, Boolean.class, "reservaSaida");

    public static final Property<Atendimento> telefoneCliente = new Property<>(__INSTANCE, 32, 40, String.class, "telefoneCliente");

    /**
     * Stored as a String column; DadosMapeamentoConverter translates between that String and the
     * DadosMapeamento object the entity field holds, so the converter decides the stored format.
     */
    public static final Property<Atendimento> dadosMapeamento = new Property<>(__INSTANCE, 33, 41, String.class, "dadosMapeamento", false, "dadosMapeamento", DadosMapeamentoConverter.class, DadosMapeamento.class);

    /**
     * The entity-side type is the raw List, so the element type is known only to
     * FechamentoConverter; the whole list is kept in one String column.
     */
    public static final Property<Atendimento> fechamentos = new Property<>(__INSTANCE, 34, 42, String.class, "fechamentos", false, "fechamentos", FechamentoConverter.class, List.class);

    public static final Property<Atendimento> codTecnico = new Property<>(__INSTANCE, 35, 43, Long.class, "codTecnico");

    public static final Property<Atendimento> idTipoContrato = new Property<>(__INSTANCE, 36, 44, Long.class, "idTipoContrato");

    /**
     * Another gap between the two orders: ordinal 37 but id 71, between neighbours with ids 44 and
     * 45.
     */
    public static final Property<Atendimento> idEmpresa = new Property<>(__INSTANCE, 37, 71, Long.class, "idEmpresa");

    public static final Property<Atendimento> dataPrevistaInicio = new Property<>(__INSTANCE, 38, 45, Long.class, "dataPrevistaInicio");

    public static final Property<Atendimento> dataPrevistaFim = new Property<>(__INSTANCE, 39, 46, Long.class, "dataPrevistaFim");

    public static final Property<Atendimento> geraCobrancaVisitaUpgradeDowngrade = new Property<>(__INSTANCE, 40, 47, Boolean.class, "geraCobrancaVisitaUpgradeDowngrade");

    public static final Property<Atendimento> docEntry = new Property<>(__INSTANCE, 41, 48, String.class, "docEntry");

    public static final Property<Atendimento> dataFimVisita = new Property<>(__INSTANCE, 42, 49, Long.class, "dataFimVisita");

    public static final Property<Atendimento> filialSapTecnico = new Property<>(__INSTANCE, 43, 50, Long.class, "filialSapTecnico");

    public static final Property<Atendimento> movimentaEstoqueAtendimento = new Property<>(__INSTANCE, 44, 51, Boolean.class, "movimentaEstoqueAtendimento");

    public static final Property<Atendimento> wifiUsuario = new Property<>(__INSTANCE, 45, 52, String.class, "wifiUsuario");

    public static final Property<Atendimento> wifiSenha = new Property<>(__INSTANCE, 46, 53, String.class, "wifiSenha");

    public static final Property<Atendimento> serialEquipamento = new Property<>(__INSTANCE, 47, 55, String.class, "serialEquipamento");

    public static final Property<Atendimento> velocidadePlano = new Property<>(__INSTANCE, 48, 57, String.class, "velocidadePlano");

    public static final Property<Atendimento> downloadUpload = new Property<>(__INSTANCE, 49, 58, String.class, "downloadUpload");

    public static final Property<Atendimento> velocidadePersonalizada = new Property<>(__INSTANCE, 50, 66, String.class, "velocidadePersonalizada");

    public static final Property<Atendimento> downloadUploadPersonalizado = new Property<>(__INSTANCE, 51, 67, String.class, "downloadUploadPersonalizado");

    /**
     * Same converter pattern as dadosMapeamento: a CondominioCM object on the entity, a String in
     * storage.
     */
    public static final Property<Atendimento> condominioCM = new Property<>(__INSTANCE, 52, 59, String.class, "condominioCM", false, "condominioCM", CondominioCMConverter.class, CondominioCM.class);

    public static final Property<Atendimento> fornecedorEquipamentos = new Property<>(__INSTANCE, 53, 60, String.class, "fornecedorEquipamentos", false, "fornecedorEquipamentos", FornecedorEquipamentoConverter.class, List.class);

    public static final Property<Atendimento> modeloEquipamento = new Property<>(__INSTANCE, 54, 61, String.class, "modeloEquipamento");

    public static final Property<Atendimento> idFornecedorEquipamento = new Property<>(__INSTANCE, 55, 62, Long.class, "idFornecedorEquipamento");

    public static final Property<Atendimento> provisionaTelefonia = new Property<>(__INSTANCE, 56, 63, Boolean.class, "provisionaTelefonia");

    public static final Property<Atendimento> tipoEquipamento = new Property<>(__INSTANCE, 57, 64, String.class, "tipoEquipamento");

    public static final Property<Atendimento> regraMovimentacao = new Property<>(__INSTANCE, 58, 65, String.class, "regraMovimentacao", false, "regraMovimentacao", RegraMovimentacaoConverter.class, RegraMovimentacao.class);

    public static final Property<Atendimento> enderecoContrato = new Property<>(__INSTANCE, 59, 68, String.class, "enderecoContrato", false, "enderecoContrato", EnderecoContratoConverter.class, EnderecoContrato.class);

    public static final Property<Atendimento> comErro = new Property<>(__INSTANCE, 60, 69, boolean.class, "comErro");

    public static final Property<Atendimento> motivoErro = new Property<>(__INSTANCE, 61, 70, String.class, "motivoErro");

    public static final Property<Atendimento> idTecnologiaSAP = new Property<>(__INSTANCE, 62, 72, Long.class, "idTecnologiaSAP");

    public static final Property<Atendimento> ordemExecucao = new Property<>(__INSTANCE, 63, 74, Integer.class, "ordemExecucao");

    public static final Property<Atendimento> sinalONT = new Property<>(__INSTANCE, 64, 75, Double.class, "sinalONT");

    public static final Property<Atendimento> emiteCobrancaVisitaImprodutiva = new Property<>(__INSTANCE, 65, 76, boolean.class, "emiteCobrancaVisitaImprodutiva");

    /**
     * Like fechamentos and fornecedorEquipamentos, a whole List is reduced to a single String by
     * its converter.
     */
    public static final Property<Atendimento> servicos = new Property<>(__INSTANCE, 66, 79, String.class, "servicos", false, "servicos", ServicoConverter.class, List.class);

    public static final Property<Atendimento> numeroContratado = new Property<>(__INSTANCE, 67, 80, String.class, "numeroContratado");

    public static final Property<Atendimento> isPortabilidade = new Property<>(__INSTANCE, 68, 81, boolean.class, "isPortabilidade");

    /**
     * Last ordinal (69) but id 73, so it must stay the last entry of the array below to keep index
     * and ordinal equal.
     */
    public static final Property<Atendimento> ultimoProvisionamento = new Property<>(__INSTANCE, 69, 73, Date.class, "ultimoProvisionamento");

    /**
     * Index order must match each Property's ordinal, from codAtendimento at 0 to
     * ultimoProvisionamento at 69, 70 entries in all. Placing this before the constants would fill
     * it with nulls.
     */
    public static final Property<Atendimento>[] __ALL_PROPERTIES = new Property[]{
        codAtendimento,
        nomeCliente,
        documentoCliente,
        tipoAtendimento,
        numeroProtocolo,
        nomePlano,
        statusAtendimento,
        lacre,
        macOnu,
        codContrato,
        dataAbertura,
        dataAgendamento,
        corAtendimento,
        observacao,
        tecnologia,
        statusContrato,
        justificativaReagendamento,
        idTecnologia,
        loginRadius,
        senhaRadius,
        tipoServico,
        idInterface,
        idGateway,
        idRepetidora,
        codContratoAntigo,
        codCliente,
        idFilialSap,
        descricao,
        senhaEquipamento,
        fechado,
        loginPadrao,
        reservaSaida,
        telefoneCliente,
        dadosMapeamento,
        fechamentos,
        codTecnico,
        idTipoContrato,
        idEmpresa,
        dataPrevistaInicio,
        dataPrevistaFim,
        geraCobrancaVisitaUpgradeDowngrade,
        docEntry,
        dataFimVisita,
        filialSapTecnico,
        movimentaEstoqueAtendimento,
        wifiUsuario,
        wifiSenha,
        serialEquipamento,
        velocidadePlano,
        downloadUpload,
        velocidadePersonalizada,
        downloadUploadPersonalizado,
        condominioCM,
        fornecedorEquipamentos,
        modeloEquipamento,
        idFornecedorEquipamento,
        provisionaTelefonia,
        tipoEquipamento,
        regraMovimentacao,
        enderecoContrato,
        comErro,
        motivoErro,
        idTecnologiaSAP,
        ordemExecucao,
        sinalONT,
        emiteCobrancaVisitaImprodutiva,
        servicos,
        numeroContratado,
        isPortabilidade,
        ultimoProvisionamento
    };

    /**
     * Aliases codAtendimento, the only property constructed with the id flag set to true.
     */
    public static final Property<Atendimento> __ID_PROPERTY = codAtendimento;

    @Override
    public Class<Atendimento> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        // Same literal as getDbName, so the entity is named identically in code and in storage.
        return "Atendimento";
    }

    @Override
    public String getDbName() {
        return "Atendimento";
    }

    @Override
    public int getEntityId() {
        // Entity id 1 in the model; StatusTecnicoAtendimentoEntityInfo uses 2, keeping each
        // entity's number distinct.
        return 1;
    }

    @Override
    public Property<Atendimento> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<Atendimento>[] getAllProperties() {
        // Returns the shared static array itself, so a caller that writes into it changes the
        // metadata seen by everyone.
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<Atendimento> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Atendimento> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    // Returns 0 while the entity has no id yet.
    static final class AtendimentoIdGetter implements IdGetter<Atendimento> {
        @Override
        public long getId(Atendimento object) {
            Long id = object.getCodAtendimento();
            // The null test must run first because the conditional unboxes the Long against the
            // int 0: an id of 42L yields 42, and a null id yields 0 rather than a
            // NullPointerException.
            return id != null ? id : 0;
        }
    }

}
