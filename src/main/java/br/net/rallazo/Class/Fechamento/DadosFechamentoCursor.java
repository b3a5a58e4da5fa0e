/*
 * Writes a DadosFechamento into the object store by passing its properties to the native cursor in
 * a fixed series of collect calls that together build one record. Every property id comes from
 * DadosFechamentoEntityInfo, and a null value is paired with property id 0. List and object
 * properties are first turned into stored values by converter fields that each cursor holds. The
 * first call opens the record with PUT_FLAG_FIRST and the middle calls add to it with flag 0. Only
 * the last call passes the key and PUT_FLAG_COMPLETE and returns the id, which put then writes
 * back into the entity.
 */
package br.net.rallazo.Class.Fechamento;

import br.net.rallazo.Class.Converter.Estoque.MovimentcaoEquipamentoConverter;
import br.net.rallazo.Class.Converter.Estoque.MovimentcaoEquipamentoSAPConverter;
import br.net.rallazo.Class.Converter.Estoque.MovimentcaoMaterialConverter;
import br.net.rallazo.Class.Converter.Estoque.MovimentcaoMaterialSAPConverter;
import br.net.rallazo.Class.Converter.Fechamento.DadosMapeamentoIntegradoConverter;
import br.net.rallazo.Class.Converter.ModeloEquipamentoConverter;
import br.net.rallazo.Class.Estoque.Equipamento.Equipamento;
import br.net.rallazo.Class.Estoque.Material.Material;
import br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoEquipamento;
import br.net.rallazo.Class.Fechamento.Movimentacao.MovimentacaoMaterial;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor for DadosFechamento.
 */
public final class DadosFechamentoCursor extends Cursor<DadosFechamento> {
    /**
     * Static, so every cursor uses the single id getter from the entity info for getId.
     */
    private static final DadosFechamentoEntityInfo.DadosFechamentoIdGetter ID_GETTER = DadosFechamentoEntityInfo.idGetter;

    /**
     * Read from DadosFechamentoEntityInfo once, when the class loads. put sends each id next to
     * its value so the native side knows which property the value belongs to.
     */
    private final static int __ID_DataInicioAtendimento = DadosFechamentoEntityInfo.dataInicioAtendimentoProperty.id;
    private final static int __ID_JustificativaReagendamento = DadosFechamentoEntityInfo.justificativaReagendamentoProperty.id;
    private final static int __ID_CodTecnico = DadosFechamentoEntityInfo.codTecnicoProperty.id;
    private final static int __ID_ObsFechamento = DadosFechamentoEntityInfo.obsFechamentoProperty.id;
    private final static int __ID_IdFechamento = DadosFechamentoEntityInfo.idFechamentoProperty.id;
    private final static int __ID_ReagendarCliente = DadosFechamentoEntityInfo.reagendarClienteProperty.id;
    private final static int __ID_dadosMapeamento = DadosFechamentoEntityInfo.dadosMapeamentoProperty.id;
    private final static int __ID_IdInterface = DadosFechamentoEntityInfo.idInterfaceProperty.id;
    private final static int __ID_Lacre = DadosFechamentoEntityInfo.lacreProperty.id;
    private final static int __ID_MacOnu = DadosFechamentoEntityInfo.maconuProperty.id;
    private final static int __ID_IdSaidaCaixaEscolhida = DadosFechamentoEntityInfo.idSaidaCaixaEscolhidaProperty.id;
    private final static int __ID_GeraCobranca = DadosFechamentoEntityInfo.geraCobrancaProperty.id;
    private final static int __ID_IdLocationCM = DadosFechamentoEntityInfo.idLocationCMProperty.id;
    private final static int __ID_IdComponenteCM = DadosFechamentoEntityInfo.idComponenteCMProperty.id;
    private final static int __ID_IdPortaComponenteCM = DadosFechamentoEntityInfo.idPortaComponenteCMProperty.id;
    private final static int __ID_CentroDeCusto = DadosFechamentoEntityInfo.centroDeCustoProperty.id;
    private final static int __ID_IdFilialSap = DadosFechamentoEntityInfo.idFilialSapProperty.id;
    private final static int __ID_DocEntry = DadosFechamentoEntityInfo.docEntryProperty.id;
    private final static int __ID_WifiUsuario = DadosFechamentoEntityInfo.wifiUsuarioProperty.id;
    private final static int __ID_WifiSenha = DadosFechamentoEntityInfo.wifiSenhaProperty.id;
    private final static int __ID_SerialEquipamento = DadosFechamentoEntityInfo.serialEquipamentoProperty.id;
    private final static int __ID_SinalColetado = DadosFechamentoEntityInfo.sinalColetadoProperty.id;
    private final static int __ID_ModeloEquipamento = DadosFechamentoEntityInfo.modeloEquipamentoProperty.id;
    private final static int __ID_PositionGeraCobranca = DadosFechamentoEntityInfo.positionGeraCobrancaProperty.id;
    private final static int __ID_PositionTipoFechamento = DadosFechamentoEntityInfo.positionTipoFechamentoProperty.id;
    private final static int __ID_PositionFornecedor = DadosFechamentoEntityInfo.positionFornecedorProperty.id;
    private final static int __ID_MovimentacaoEquipamento = DadosFechamentoEntityInfo.movimentacaoEquipamentoProperty.id;
    private final static int __ID_MovimentacaoMaterial = DadosFechamentoEntityInfo.movimentacaoMaterialProperty.id;
    private final static int __ID_MovimentacaoRetirada = DadosFechamentoEntityInfo.movimentacaoRetiradaProperty.id;
    private final static int __ID_BaixaEquipamento = DadosFechamentoEntityInfo.baixaEquipamentoProperty.id;
    private final static int __ID_BaixaMaterial = DadosFechamentoEntityInfo.baixaMaterialProperty.id;
    private final static int __ID_DevolucaoEquipamento = DadosFechamentoEntityInfo.devolucaoEquipamentoProperty.id;
    private final static int __ID_MovimentouEquipamento = DadosFechamentoEntityInfo.movimentouEquipamentoProperty.id;
    private final static int __ID_MovimentouMaterial = DadosFechamentoEntityInfo.movimentouMaterialProperty.id;
    private final static int __ID_MovimentouEquipamentoCliente = DadosFechamentoEntityInfo.movimentouEquipamentoClienteProperty.id;
    private final static int __ID_IdEmpresa = DadosFechamentoEntityInfo.idEmpresaProperty.id;
    private final static int __ID_ObsFechamento_Log = DadosFechamentoEntityInfo.obsFechamentoLogProperty.id;
    private final static int __ID_dadosMapeamentoIntegrado = DadosFechamentoEntityInfo.dadosMapeamentoIntegradoProperty.id;
    private final static int __ID_IdServicoSelecionado = DadosFechamentoEntityInfo.idServicoSelecionadoProperty.id;

    /**
     * Each object or list property has its own converter instance on this cursor, and put calls
     * convertToDatabaseValue only for non-null values. Retirada reuses the converter type of
     * movimentacaoEquipamento, and baixa and devolucao of equipment share a type, but each
     * property keeps a separate instance.
     */
    private final ModeloEquipamentoConverter modeloEquipamentoConverter = new ModeloEquipamentoConverter();
    private final MovimentcaoEquipamentoConverter movimentacaoEquipamentoConverter =
            new MovimentcaoEquipamentoConverter();
    private final MovimentcaoMaterialConverter movimentacaoMaterialConverter = new MovimentcaoMaterialConverter();
    private final MovimentcaoEquipamentoConverter movimentacaoRetiradaConverter =
            new MovimentcaoEquipamentoConverter();
    private final MovimentcaoEquipamentoSAPConverter baixaEquipamentoConverter =
            new MovimentcaoEquipamentoSAPConverter();
    private final MovimentcaoMaterialSAPConverter baixaMaterialConverter =
            new MovimentcaoMaterialSAPConverter();
    private final MovimentcaoEquipamentoSAPConverter devolucaoEquipamentoConverter =
            new MovimentcaoEquipamentoSAPConverter();
    private final DadosMapeamentoIntegradoConverter dadosMapeamentoIntegradoConverter =
            new DadosMapeamentoIntegradoConverter();

    /**
     * Takes the transaction and native cursor handle from the factory below. It gives the base
     * cursor the entity info, which describes the properties of DadosFechamento.
     */
    public DadosFechamentoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DadosFechamentoEntityInfo.INSTANCE, boxStore);
    }

    /**
     * Delegates to the shared getter from the entity info.
     */
    @Override
    public final long getId(DadosFechamento entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DadosFechamento entity) {
        // A property id of 0 makes the native collect call skip that value.
        String DataInicioAtendimento = entity.getDataInicioAtendimento();
        // Example: a null DataInicioAtendimento gives __id1 = 0, and null is still passed in the
        // value slot beside it, so every batch keeps its four pairs.
        int __id1 = DataInicioAtendimento != null ? __ID_DataInicioAtendimento : 0;
        String JustificativaReagendamento = entity.getJustificativaReagendamento();
        int __id2 = JustificativaReagendamento != null ? __ID_JustificativaReagendamento : 0;
        String ObsFechamento = entity.getObsFechamento();
        int __id3 = ObsFechamento != null ? __ID_ObsFechamento : 0;
        String ReagendarCliente = entity.getReagendarCliente();
        int __id4 = ReagendarCliente != null ? __ID_ReagendarCliente : 0;

        // The first batch carries key 0 and PUT_FLAG_FIRST, which opens the record. The real key
        // comes only with the closing call at the end, so this flag must stay on the first call
        // and the calls must keep this order.
        collect400000(
                this.cursor, 0, PUT_FLAG_FIRST,
                __id1, DataInicioAtendimento, __id2, JustificativaReagendamento, __id3, ObsFechamento, __id4, ReagendarCliente
        );

        // Each object batch takes exactly four id/value pairs. Which properties share a batch has
        // no effect beyond filling the slots.
        String dadosMapeamento = entity.getDadosMapeamento();
        int __id7 = dadosMapeamento != null ? __ID_dadosMapeamento : 0;
        String Lacre = entity.getLacre();
        int __id9 = Lacre != null ? __ID_Lacre : 0;
        String MacOnu = entity.getMacOnu();
        int __id10 = MacOnu != null ? __ID_MacOnu : 0;
        String IdSaidaCaixaEscolhida = entity.getIdSaidaCaixaEscolhida();
        int __id11 = IdSaidaCaixaEscolhida != null ? __ID_IdSaidaCaixaEscolhida : 0;

        // Middle batches pass key 0 and flag 0 and add four more pairs to the record opened above.
        collect400000(
                this.cursor, 0, 0,
                __id7, dadosMapeamento, __id9, Lacre, __id10, MacOnu, __id11, IdSaidaCaixaEscolhida
        );

        String GeraCobranca = entity.getGeraCobranca();
        int __id12 = GeraCobranca != null ? __ID_GeraCobranca : 0;
        String IdComponenteCM = entity.getIdComponenteCM();
        int __id14 = IdComponenteCM != null ? __ID_IdComponenteCM : 0;
        String IdPortaComponenteCM = entity.getIdPortaComponenteCM();
        int __id15 = IdPortaComponenteCM != null ? __ID_IdPortaComponenteCM : 0;
        String CentroDeCusto = entity.getCentroDeCusto();
        int __id16 = CentroDeCusto != null ? __ID_CentroDeCusto : 0;

        collect400000(
                this.cursor, 0, 0,
                __id12, GeraCobranca, __id14, IdComponenteCM, __id15, IdPortaComponenteCM, __id16, CentroDeCusto
        );

        String DocEntry = entity.getDocEntry();
        int __id18 = DocEntry != null ? __ID_DocEntry : 0;
        String WifiUsuario = entity.getWifiUsuario();
        int __id19 = WifiUsuario != null ? __ID_WifiUsuario : 0;
        String WifiSenha = entity.getWifiSenha();
        int __id20 = WifiSenha != null ? __ID_WifiSenha : 0;
        String SerialEquipamento = entity.getSerialEquipamento();
        int __id21 = SerialEquipamento != null ? __ID_SerialEquipamento : 0;

        collect400000(
                this.cursor, 0, 0,
                __id18, DocEntry, __id19, WifiUsuario, __id20, WifiSenha, __id21, SerialEquipamento
        );

        String SinalColetado = entity.getSinalColetado();
        int __id22 = SinalColetado != null ? __ID_SinalColetado : 0;
        // Object and list properties get the same null check. Their converters below run only when
        // the matching id is non-zero, so a null list is stored as absent and is never converted
        // to an empty value.
        ModeloEquipamento modeloEquipamento = entity.getModeloEquipamento();
        int __id23 = modeloEquipamento != null ? __ID_ModeloEquipamento : 0;
        List<MovimentacaoEquipamento> movimentacaoEquipamento = entity.getMovimentacaoEquipamento();
        int __id47 = movimentacaoEquipamento != null ? __ID_MovimentacaoEquipamento : 0;
        List<MovimentacaoMaterial> movimentacaoMaterial = entity.getMovimentacaoMaterial();
        int __id54 = movimentacaoMaterial != null ? __ID_MovimentacaoMaterial : 0;

        // SinalColetado goes in as a plain string, while the other three slots of this batch carry
        // converter output. Each slot's ternary tests its own id, so one null property does not
        // stop the others from being converted.
        collect400000(
                this.cursor, 0, 0,
                __id22, SinalColetado, __id23, __id23 != 0 ? modeloEquipamentoConverter.convertToDatabaseValue(modeloEquipamento) : null, __id47, __id47 != 0 ? movimentacaoEquipamentoConverter.convertToDatabaseValue(movimentacaoEquipamento) : null, __id54, __id54 != 0 ? movimentacaoMaterialConverter.convertToDatabaseValue(movimentacaoMaterial) : null
        );

        List<MovimentacaoEquipamento> movimentacaoRetirada = entity.getMovimentacaoRetirada();
        int __id58 = movimentacaoRetirada != null ? __ID_MovimentacaoRetirada : 0;
        List<Equipamento> baixaEquipamento = entity.getBaixaEquipamento();
        int __id60 = baixaEquipamento != null ? __ID_BaixaEquipamento : 0;
        List<Material> baixaMaterial = entity.getBaixaMaterial();
        int __id63 = baixaMaterial != null ? __ID_BaixaMaterial : 0;
        List<Equipamento> devolucaoEquipamento = entity.getDevolucaoEquipamento();
        int __id62 = devolucaoEquipamento != null ? __ID_DevolucaoEquipamento : 0;

        // The local names follow their own numbering: __id63 belongs to baixaMaterial and comes
        // before __id62 for devolucaoEquipamento. What matters is that each id travels with its
        // own value.
        collect400000(
                this.cursor, 0, 0,
                __id58, __id58 != 0 ? movimentacaoRetiradaConverter.convertToDatabaseValue(movimentacaoRetirada) : null, __id60, __id60 != 0 ? baixaEquipamentoConverter.convertToDatabaseValue(baixaEquipamento) : null, __id63, __id63 != 0 ? baixaMaterialConverter.convertToDatabaseValue(baixaMaterial) : null, __id62, __id62 != 0 ? devolucaoEquipamentoConverter.convertToDatabaseValue(devolucaoEquipamento) : null
        );

        String ObsFechamento_Log = entity.getObsFechamentoLog();
        int __id29 = ObsFechamento_Log != null ? __ID_ObsFechamento_Log : 0;
        DadosMapeamentoIntegrado dadosMapeamentoIntegrado = entity.getDadosMapeamentoIntegrado();
        int __id30 = dadosMapeamentoIntegrado != null ? __ID_dadosMapeamentoIntegrado : 0;
        // Numeric and boolean properties are boxed, so each can be null. They go through the
        // numeric slots of the calls below rather than the object slots.
        Long CodTecnico = entity.getCodTecnico();
        int __id24 = CodTecnico != null ? __ID_CodTecnico : 0;
        Long IdFechamento = entity.getIdFechamento();
        int __id26 = IdFechamento != null ? __ID_IdFechamento : 0;
        Long IdInterface = entity.getIdInterface();
        int __id27 = IdInterface != null ? __ID_IdInterface : 0;
        Integer PositionGeraCobranca = entity.getPositionGeraCobranca();
        int __id67 = PositionGeraCobranca != null ? __ID_PositionGeraCobranca : 0;
        Integer PositionTipoFechamento = entity.getPositionTipoFechamento();
        int __id68 = PositionTipoFechamento != null ? __ID_PositionTipoFechamento : 0;
        Integer PositionFornecedor = entity.getPositionFornecedor();
        int __id46 = PositionFornecedor != null ? __ID_PositionFornecedor : 0;

        // This call fills two object slots, ObsFechamento_Log and the converted
        // dadosMapeamentoIntegrado, and leaves the next two empty with id 0. It then takes three
        // long pairs and three int pairs and sends zero for the last two pairs. Each ternary keeps
        // a null wrapper from being unboxed: with CodTecnico null, __id24 is 0, so the literal 0
        // is chosen and no NullPointerException occurs.
        collect313311(
                this.cursor, 0, 0,
                __id29, ObsFechamento_Log, __id30, __id30 != 0 ? dadosMapeamentoIntegradoConverter.convertToDatabaseValue(dadosMapeamentoIntegrado) : null, 0, null, 0, null, __id24, __id24 != 0 ? CodTecnico : 0, __id26, __id26 != 0 ? IdFechamento : 0, __id27, __id27 != 0 ? IdInterface : 0, __id67, __id67 != 0 ? PositionGeraCobranca : 0, __id68, __id68 != 0 ? PositionTipoFechamento : 0, __id46, __id46 != 0 ? PositionFornecedor : 0, 0, 0, 0, 0
        );

        // These four Long values use every slot of one collect004000. The closing call below still
        // has one free long pair.
        Long IdLocationCM = entity.getIdLocationCM();
        int __id13 = IdLocationCM != null ? __ID_IdLocationCM : 0;
        Long IdFilialSap = entity.getIdFilialSap();
        int __id17 = IdFilialSap != null ? __ID_IdFilialSap : 0;
        Long IdEmpresa = entity.getIdEmpresa();
        int __id35 = IdEmpresa != null ? __ID_IdEmpresa : 0;
        Long IdServicoSelecionado = entity.getIdServicoSelecionado();
        int __id64 = IdServicoSelecionado != null ? __ID_IdServicoSelecionado : 0;

        collect004000(
                this.cursor, 0, 0,
                __id13, __id13 != 0 ? IdLocationCM : 0, __id17, __id17 != 0 ? IdFilialSap : 0, __id35, __id35 != 0 ? IdEmpresa : 0, __id64, __id64 != 0 ? IdServicoSelecionado : 0
        );

        // CodAtendimento is the key, so it is passed as the second argument of the closing call
        // rather than in a property slot, and null is sent as 0.
        Long CodAtendimento = entity.getCodAtendimento();
        Boolean MovimentouEquipamento = entity.getMovimentouEquipamento();
        int __id55 = MovimentouEquipamento != null ? __ID_MovimentouEquipamento : 0;
        Boolean MovimentouMaterial = entity.getMovimentouMaterial();
        int __id56 = MovimentouMaterial != null ? __ID_MovimentouMaterial : 0;
        Boolean MovimentouEquipamentoCliente = entity.getMovimentouEquipamentoCliente();
        int __id57 = MovimentouEquipamentoCliente != null ? __ID_MovimentouEquipamentoCliente : 0;

        // PUT_FLAG_COMPLETE ends the record, stores it under the given key and returns the id.
        // Booleans travel in long slots: TRUE gives 1, FALSE gives 0, and null sends id 0 with
        // value 0. The fourth pair is unused.
        long insertedId = collect004000(
                this.cursor, CodAtendimento != null ? CodAtendimento : 0, PUT_FLAG_COMPLETE,
                __id55, __id55 != 0 ? (MovimentouEquipamento ? 1 : 0) : 0, __id56, __id56 != 0 ? (MovimentouMaterial ? 1 : 0) : 0, __id57, __id57 != 0 ? (MovimentouEquipamentoCliente ? 1 : 0) : 0, 0, 0
        );
        // Writing the returned id back means a later put of the same object passes that id as its
        // key instead of 0.
        entity.setCodAtendimento(insertedId);
        return insertedId;
    }

    /**
     * Lets the store build a DadosFechamentoCursor for a given transaction and native cursor
     * handle. It holds no state of its own.
     */
    static final class DadosFechamentoCursorFactory implements CursorFactory<DadosFechamento> {
        @Override
        public Cursor<DadosFechamento> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DadosFechamentoCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
