/*
 * Builds the ObjectBox schema in code and pairs it with the EntityInfo objects that map each
 * stored entity to its Java class. getModel declares every entity with its local id and uid, the
 * highest property id it uses, and the type and flags of each property, then serializes that model
 * to bytes. builder passes those bytes to a new BoxStoreBuilder and registers one EntityInfo per
 * entity. Names, ids, types and flags here have to stay in step with each EntityInfo and cursor
 * and with any database already written, since ObjectBox matches stored entities and properties by
 * these id pairs.
 */
package br.net.rallazo.Class;

import br.net.rallazo.Class.Atendimento.AtendimentoEntityInfo;
import br.net.rallazo.Class.Atendimento.StatusTecnicoAtendimentoEntityInfo;
import br.net.rallazo.Class.Estoque.Equipamento.EquipamentoInfo;
import br.net.rallazo.Class.Estoque.Material.MaterialInfo;
import br.net.rallazo.Class.Fechamento.Ativacao.AtivarPlanoDescriptor;
import br.net.rallazo.Class.Fechamento.DadosFechamentoEntityInfo;
import br.net.rallazo.Class.Fechamento.DadosMapeamentoIntegradoEntityInfo;
import br.net.rallazo.Class.Fechamento.EtapasEntityInfo;
import br.net.rallazo.Class.Fechamento.Imagem.ImagensSalvasInfo;
import br.net.rallazo.Class.Tecnico.Intranet.MensagemInfo;
import br.net.rallazo.Class.Tecnico.LocationEntityInfo;
import br.net.rallazo.Class.Tecnico.LoginEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Starting point for working with ObjectBox: the model of the 13 entities, with the entity and
 * property ids their EntityInfo classes and cursors use, and every EntityInfo registered with the
 * builder. All ids are assignable, as they come from the server or are the service call code.
 * <p>
 * Get a builder with {@link #builder()}, call {@link BoxStoreBuilder#androidContext(Object)} and
 * {@link BoxStoreBuilder#build()} to get the {@link BoxStore}.
 */
public class MyObjectBox {

    /**
     * Each call rebuilds the model through getModel and returns a new builder that has no Android
     * context yet. The EntityInfo list and the entities declared in getModel correspond one to one
     * and follow the same order, from Atendimento through Location. Adding an entity means adding
     * it in both places.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each call hands over that class's singleton EntityInfo. Its entity name and property ids
        // must match the entry of the same name in getModel. The static field names differ between
        // classes (__INSTANCE, instance, INSTANCE, info) and are used as they stand.
        builder.entity(AtendimentoEntityInfo.__INSTANCE);
        builder.entity(StatusTecnicoAtendimentoEntityInfo.__INSTANCE);
        builder.entity(EquipamentoInfo.instance);
        builder.entity(MaterialInfo.instance);
        builder.entity(AtivarPlanoDescriptor.INSTANCE);
        builder.entity(DadosMapeamentoIntegradoEntityInfo.INSTANCE);
        builder.entity(EtapasEntityInfo.INSTANCE);
        builder.entity(ImagensSalvasInfo.instance);
        builder.entity(MensagemInfo.info);
        builder.entity(LoginEntityInfo.instance);
        // TesteEntityInfo has no import because it is referenced from this same package.
        builder.entity(TesteEntityInfo.INSTANCE);
        builder.entity(DadosFechamentoEntityInfo.INSTANCE);
        builder.entity(LocationEntityInfo.instance);
        return builder;
    }

    /**
     * Declares the schema through ModelBuilder. It first sets the three last-id pairs, then writes
     * one block per entity. Each block is opened with entity(name), given its id, uid and last
     * property id, filled with property calls, and closed by entityDone before the next block
     * starts. build then turns the whole model into the byte array that builder consumes.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId holds the highest entity id in use together with its uid. It equals the
        // Location entry at the end (13 and the same uid), so an entity added later takes an id
        // above 13 and this pair has to follow it.
        modelBuilder.lastEntityId(13, 8254942135142725831L);
        // No property here is flagged as indexed and no relation is declared, so both the index
        // and relation pairs stay at zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // One variable is reused for every block; each entity call replaces it with the builder
        // for the next entity.
        EntityBuilder entityBuilder;

        // Atendimento's last property id 81 matches isPortabilidade, which has the highest id. Ids
        // are neither declared in order nor contiguous: documentoCliente (77) is second, idEmpresa
        // (71) follows idTipoContrato (44), and ultimoProvisionamento (73) comes last. A
        // property's id therefore can't be inferred from its position in the block.
        entityBuilder = modelBuilder.entity("Atendimento");
        entityBuilder.id(1, 8802604930160076294L).lastPropertyId(81, 8298561592490143166L);
        // USE_NO_ARG_CONSTRUCTOR is set on every entity in this model. ObjectBox creates each
        // object through its no-argument constructor and then fills the fields, so every entity
        // class needs such a constructor.
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // ID makes codAtendimento the object key, and NON_PRIMITIVE_TYPE ties it to a boxed Long
        // field. Each stored row has a distinct codAtendimento, so a put carrying a value that is
        // already stored replaces that row rather than adding a second one.
        entityBuilder.property("codAtendimento", PropertyType.Long).id(1, 3710521898741260436L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        // String properties declared without flags hold ordinary nullable strings; the values are
        // stored as given.
        entityBuilder.property("nomeCliente", PropertyType.String).id(2, 3645956521120882577L);
        entityBuilder.property("documentoCliente", PropertyType.String).id(77, 6153623904598827742L);
        entityBuilder.property("tipoAtendimento", PropertyType.String).id(3, 8496124590815798682L);
        entityBuilder.property("numeroProtocolo", PropertyType.String).id(4, 8975095125186557683L);
        entityBuilder.property("nomePlano", PropertyType.String).id(5, 2196420651428169049L);
        entityBuilder.property("statusAtendimento", PropertyType.String).id(6, 8415878875273642694L);
        entityBuilder.property("lacre", PropertyType.String).id(7, 9183540997446541439L);
        entityBuilder.property("mac_onu", PropertyType.String).id(8, 1286272183086811673L);
        // A Long flagged NON_PRIMITIVE_TYPE maps to a java.lang.Long field, so codContrato can be
        // null. The same holds for every Bool, Int and Double property below that carries this
        // flag.
        entityBuilder.property("codContrato", PropertyType.Long).id(9, 2182343156251018129L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // dataAbertura, dataAgendamento and the other date-like fields in this block are declared
        // Long. ultimoProvisionamento is the exception, declared with PropertyType.Date, so code
        // reading these fields has to expect both forms.
        entityBuilder.property("dataAbertura", PropertyType.Long).id(10, 4338020909812703030L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("dataAgendamento", PropertyType.Long).id(11, 3927368749579942814L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("corAtendimento", PropertyType.String).id(16, 8638427602529963375L);
        entityBuilder.property("observacao", PropertyType.String).id(17, 1270557011041211533L);
        entityBuilder.property("tecnologia", PropertyType.String).id(18, 1212079968822879672L);
        entityBuilder.property("statusContrato", PropertyType.String).id(20, 4280150624445578312L);
        entityBuilder.property("justificativaReagendamento", PropertyType.String).id(22, 2207757124359161080L);
        entityBuilder.property("idTecnologia", PropertyType.Long).id(24, 4087354330128308068L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("loginRadius", PropertyType.String).id(25, 6506255949163916333L);
        entityBuilder.property("senhaRadius", PropertyType.String).id(26, 1852430212826917391L);
        entityBuilder.property("tipoServico", PropertyType.String).id(27, 1924978339075094092L);
        entityBuilder.property("idInterface", PropertyType.Long).id(28, 8626744689076990526L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("idGateway", PropertyType.Long).id(29, 4372865520774262334L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("idRepetidora", PropertyType.Long).id(30, 1867096543255109279L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("codContratoAntigo", PropertyType.Long).id(31, 2052056866850079564L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("codCliente", PropertyType.Long).id(32, 5921413621011913549L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("idFilialSap", PropertyType.Long).id(33, 5928424828401544401L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("descricao", PropertyType.String).id(34, 8780105257087088623L);
        entityBuilder.property("senhaEquipamento", PropertyType.String).id(35, 4139981896322825440L);
        // fechado is a boxed Bool, so it has three states: null, true and false. Code testing it
        // has to handle null as well as the two values, and the same applies to loginPadrao,
        // reservaSaida and the other flagged Bool properties.
        entityBuilder.property("fechado", PropertyType.Bool).id(36, 5828333643993567210L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("loginPadrao", PropertyType.Bool).id(38, 6705830551394600540L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("reservaSaida", PropertyType.Bool).id(39, 6782619386627798540L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("telefoneCliente", PropertyType.String).id(40, 1274594548274294672L);
        // dadosMapeamento is stored as a String but carries NON_PRIMITIVE_TYPE. So do fechamentos,
        // condominioCM, fornecedorEquipamentos, regraMovimentacao, enderecoContrato and servicos.
        // This flag sets them apart from the unflagged strings above, and it must stay consistent
        // with the matching field in the EntityInfo and cursor.
        entityBuilder.property("dadosMapeamento", PropertyType.String).id(41, 8575846351874018773L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("fechamentos", PropertyType.String).id(42, 3737546451350851432L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("codTecnico", PropertyType.Long).id(43, 8526146006675096349L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("idTipoContrato", PropertyType.Long).id(44, 6142056813175400883L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // idEmpresa takes id 71 but is declared between ids 44 and 45. Its position in the block
        // follows the listing of fields, not the id sequence.
        entityBuilder.property("idEmpresa", PropertyType.Long).id(71, 8640105236421755568L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("dataPrevistaInicio", PropertyType.Long).id(45, 8404547464390847953L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("dataPrevistaFim", PropertyType.Long).id(46, 5995802607758309764L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("geraCobrancaVisitaUpgradeDowngrade", PropertyType.Bool).id(47, 8527052693307303435L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("docEntry", PropertyType.String).id(48, 8387392955428916512L);
        entityBuilder.property("dataFimVisita", PropertyType.Long).id(49, 6296760614653788832L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("filialSapTecnico", PropertyType.Long).id(50, 1893520893950172179L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("movimentaEstoqueAtendimento", PropertyType.Bool).id(51, 6513511291874344158L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("wifiUsuario", PropertyType.String).id(52, 1261289868617947760L);
        entityBuilder.property("wifiSenha", PropertyType.String).id(53, 4151071450199727213L);
        entityBuilder.property("serialEquipamento", PropertyType.String).id(55, 1402305067320504037L);
        entityBuilder.property("velocidadePlano", PropertyType.String).id(57, 8562794131492553676L);
        entityBuilder.property("downloadUpload", PropertyType.String).id(58, 5886624877657073126L);
        entityBuilder.property("velocidadePersonalizada", PropertyType.String).id(66, 4313269432923154692L);
        entityBuilder.property("downloadUploadPersonalizado", PropertyType.String).id(67, 8981346640677454756L);
        entityBuilder.property("condominioCM", PropertyType.String).id(59, 3917990169390500012L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("fornecedorEquipamentos", PropertyType.String).id(60, 6559132918524665685L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("modeloEquipamento", PropertyType.String).id(61, 8632177852156512120L);
        entityBuilder.property("idFornecedorEquipamento", PropertyType.Long).id(62, 4262353402414456797L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("provisionaTelefonia", PropertyType.Bool).id(63, 9067710023277200926L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("tipoEquipamento", PropertyType.String).id(64, 4476031430449979289L);
        entityBuilder.property("regraMovimentacao", PropertyType.String).id(65, 6075858802962670358L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("enderecoContrato", PropertyType.String).id(68, 1630856606776574941L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // comErro carries NOT_NULL instead of NON_PRIMITIVE_TYPE, so it maps to a plain boolean
        // that always has a value. emiteCobrancaVisitaImprodutiva and isPortabilidade follow the
        // same pattern in this block.
        entityBuilder.property("comErro", PropertyType.Bool).id(69, 6115718554397926086L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("motivoErro", PropertyType.String).id(70, 6910775420177271278L);
        entityBuilder.property("idTecnologiaSAP", PropertyType.Long).id(72, 5795305263143518098L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // ordemExecucao is a 32-bit Int, unlike the Long codes around it, so it can only hold
        // values within the int range. Its boxed field also allows null.
        entityBuilder.property("ordemExecucao", PropertyType.Int).id(74, 8989082787570051734L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // sinalONT is a boxed Double, so it can hold fractional readings such as -19.5 or no
        // reading at all (null).
        entityBuilder.property("sinalONT", PropertyType.Double).id(75, 3658568692759541389L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("emiteCobrancaVisitaImprodutiva", PropertyType.Bool).id(76, 4309009090283272149L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("servicos", PropertyType.String).id(79, 8125966707581846873L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("numeroContratado", PropertyType.String).id(80, 8279369752679853127L);
        // isPortabilidade's pair (81 and its uid) is the same pair given to lastPropertyId at the
        // top of this block. A property added to Atendimento needs an id above 81, and that header
        // pair must then move to the new property.
        entityBuilder.property("isPortabilidade", PropertyType.Bool).id(81, 8298561592490143166L)
            .flags(PropertyFlags.NOT_NULL);
        // ultimoProvisionamento has id 73, below the header's 81, even though it is declared last.
        // It carries no flag; Date here is the type PropertyType declares, not a Long.
        entityBuilder.property("ultimoProvisionamento", PropertyType.Date).id(73, 4258653633217647822L);
        entityBuilder.entityDone();

        // StatusTecnicoAtendimento uses ids 1 to 8 without gaps, and its last property id 8
        // matches statusAtendimento. All of its fields are boxed, so any of the timestamps can be
        // null.
        entityBuilder = modelBuilder.entity("StatusTecnicoAtendimento");
        entityBuilder.id(2, 1661043968963830530L).lastPropertyId(8, 5855555253950990936L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 3994140699043887436L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("inicioDeslocamento", PropertyType.Long).id(2, 4217986272589967489L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("fimDeslocamento", PropertyType.Long).id(3, 3766649584039665723L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("inicioAtividade", PropertyType.Long).id(4, 4452498461310449197L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("pausarAtividade", PropertyType.Long).id(5, 6331316650713570019L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("inicioConfigONU", PropertyType.Long).id(6, 3502179474339585684L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("finalizarAtividade", PropertyType.Long).id(7, 1801615459732649596L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // statusAtendimento is an Int here but a String in Atendimento. The two belong to
        // different entities, so each stores its own type independently.
        entityBuilder.property("statusAtendimento", PropertyType.Int).id(8, 5855555253950990936L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // Equipamento is keyed by codProduto (id 2), not by codTecnico (id 1). There is therefore
        // one row per codProduto value, and codTecnico is an ordinary nullable Long.
        entityBuilder = modelBuilder.entity("Equipamento");
        entityBuilder.id(3, 1291900885774549265L).lastPropertyId(14, 6650756658147904491L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("codTecnico", PropertyType.Long).id(1, 3653464219186609787L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // Because codProduto is the object key, putting an Equipamento whose codProduto is already
        // stored replaces the earlier row.
        entityBuilder.property("codProduto", PropertyType.Long).id(2, 8804548016809012695L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("nomeProduto", PropertyType.String).id(3, 8163877817219784411L);
        entityBuilder.property("mac", PropertyType.String).id(4, 8405813992130383025L);
        entityBuilder.property("numeroPatrimonio", PropertyType.Long).id(5, 4256471328203185672L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("itemCode", PropertyType.String).id(6, 1168531385200036460L);
        entityBuilder.property("docEntry", PropertyType.Long).id(7, 6685884549325043034L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("lineNum", PropertyType.Long).id(8, 4010847772062179354L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("openQty", PropertyType.Long).id(9, 4501363598764595954L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("idFilial", PropertyType.Long).id(10, 8270017918171694092L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // devolvido carries NOT_NULL, so it maps to a plain boolean that defaults to false rather
        // than null.
        entityBuilder.property("devolvido", PropertyType.Bool).id(11, 6063730446178070239L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("idProduto", PropertyType.Long).id(12, 6372853187822984804L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("idItemCatalogo", PropertyType.Long).id(13, 1255501910360878299L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // valorCusto is a plain String, not a numeric type. Its id 14 is the highest in the entity
        // and matches the header's last property id.
        entityBuilder.property("valorCusto", PropertyType.String).id(14, 6650756658147904491L);
        entityBuilder.entityDone();

        // Material mirrors Equipamento's layout: codTecnico has id 1, while codMaterial at id 2 is
        // the key, giving one row per codMaterial. The last property id 6 matches idFilial.
        entityBuilder = modelBuilder.entity("Material");
        entityBuilder.id(4, 8404977617301899539L).lastPropertyId(6, 8826400753260260626L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("codTecnico", PropertyType.Long).id(1, 3811000554684393580L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("codMaterial", PropertyType.Long).id(2, 8926072050949490484L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("nomeMaterial", PropertyType.String).id(3, 2082977210002570190L);
        // quantidadeMaterial is a boxed Double, so it can store fractional amounts such as 2.5 as
        // well as null.
        entityBuilder.property("quantidadeMaterial", PropertyType.Double).id(4, 1234979214695657952L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("itemCode", PropertyType.String).id(5, 2083117448342949795L);
        entityBuilder.property("idFilial", PropertyType.Long).id(6, 8826400753260260626L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // AtivarPlano uses ids 1 to 5 in declaration order, keyed by id. Its last property id 5
        // matches dadosMapeamentoIntegrado.
        entityBuilder = modelBuilder.entity("AtivarPlano");
        entityBuilder.id(5, 1526216268982009293L).lastPropertyId(5, 6727538329362235852L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 1579774682373914209L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("usuario", PropertyType.String).id(2, 2261693489098061958L);
        entityBuilder.property("senha", PropertyType.String).id(3, 1608086640590291562L);
        // dadosAtivacao and dadosMapeamentoIntegrado are Strings flagged NON_PRIMITIVE_TYPE, like
        // the similar entries in Atendimento. usuario and senha above them are plain strings.
        entityBuilder.property("dadosAtivacao", PropertyType.String).id(4, 8092795631094136294L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("dadosMapeamentoIntegrado", PropertyType.String).id(5, 6727538329362235852L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // In DadosMapeamentoIntegrado the key codMapeamentoIntegrado has id 8, the highest, while
        // the other properties use 2 to 7. The header pair (8 and its uid) is therefore the key's
        // own pair, and the next new property needs id 9.
        entityBuilder = modelBuilder.entity("DadosMapeamentoIntegrado");
        entityBuilder.id(6, 8419370268984580588L).lastPropertyId(8, 8925483406102294414L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("codMapeamentoIntegrado", PropertyType.Long).id(8, 8925483406102294414L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("codigoCaixa", PropertyType.String).id(2, 5788339948394071173L);
        entityBuilder.property("descricaoCaixa", PropertyType.String).id(3, 5797885393767792601L);
        entityBuilder.property("codigoPorta", PropertyType.String).id(4, 2159722962556372420L);
        entityBuilder.property("descricaoPorta", PropertyType.String).id(5, 1564796856455803967L);
        entityBuilder.property("numeroPorta", PropertyType.String).id(6, 8446475156700816653L);
        entityBuilder.property("endereco", PropertyType.String).id(7, 3970241378817362284L);
        entityBuilder.entityDone();

        // Etapas holds eleven boxed Bool properties next to its key, ids 1 to 12. Each of these
        // can be null, true or false, so a missing value is distinct from false.
        entityBuilder = modelBuilder.entity("Etapas");
        entityBuilder.id(7, 1861758559430814811L).lastPropertyId(12, 3643051199251628269L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 5872076480314604167L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("ativarPlano", PropertyType.Bool).id(2, 4502513641899943860L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("dadosMapeamento", PropertyType.Bool).id(3, 3836970695934896404L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("anexarImagem", PropertyType.Bool).id(4, 8116106905374034246L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("assinatura", PropertyType.Bool).id(5, 3614726641922014559L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("fechamento", PropertyType.Bool).id(6, 6521364765629849531L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("fechado", PropertyType.Bool).id(7, 8843920532405064377L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("osAssinada", PropertyType.Bool).id(8, 4324636126835067881L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("movimentaoEstoqueSAP", PropertyType.Bool).id(9, 8450047425586065380L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("devolucaoSAP", PropertyType.Bool).id(10, 3684532814459845297L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("provisionado", PropertyType.Bool).id(11, 3512098824095536607L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("naoProvisionado", PropertyType.Bool).id(12, 3643051199251628269L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // ImagensSalvas is keyed by codAtendimento, as Atendimento and DadosFechamento are, so
        // each of these boxes holds at most one row per codAtendimento value.
        // caminhoImagensAtendimento is a String flagged NON_PRIMITIVE_TYPE.
        entityBuilder = modelBuilder.entity("ImagensSalvas");
        entityBuilder.id(8, 2138121018048441118L).lastPropertyId(3, 5970806890972708980L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("codAtendimento", PropertyType.Long).id(1, 3839439383405941704L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("caminhoAssinatura", PropertyType.String).id(2, 8653868431097047530L);
        entityBuilder.property("caminhoImagensAtendimento", PropertyType.String).id(3, 5970806890972708980L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // Mensagem's key is IDLogAvisoApp, and the property names, including IDLogAvisoApp and
        // Descricao, keep their exact case. Its last property id 7 matches idTecnico.
        entityBuilder = modelBuilder.entity("Mensagem");
        entityBuilder.id(9, 6733339889197202827L).lastPropertyId(7, 6803475958745405213L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("IDLogAvisoApp", PropertyType.Long).id(1, 8347629278231627448L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("status", PropertyType.String).id(2, 5889325620941864802L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("dataEnvio", PropertyType.Long).id(3, 1426202817011522293L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("mensagem", PropertyType.String).id(4, 2170282698290621614L);
        entityBuilder.property("titulo", PropertyType.String).id(5, 6369215880079168006L);
        entityBuilder.property("Descricao", PropertyType.String).id(6, 4499843971755587526L);
        entityBuilder.property("idTecnico", PropertyType.Long).id(7, 6803475958745405213L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // Login is keyed by codTecnico and uses ids 1 to 7 and 9 to 12, with no id 8. Its last
        // property id 12 matches realizaExecucaoOrdem.
        entityBuilder = modelBuilder.entity("Login");
        entityBuilder.id(10, 1841142034756736147L).lastPropertyId(12, 6268790515136894895L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("codTecnico", PropertyType.Long).id(1, 6669298226858358365L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("nomeTecnico", PropertyType.String).id(2, 8986613860166445428L);
        entityBuilder.property("usuario", PropertyType.String).id(3, 6035974788260537402L);
        entityBuilder.property("senha", PropertyType.String).id(4, 5997883866454640750L);
        entityBuilder.property("dataLogin", PropertyType.Long).id(5, 4257049932323613872L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("integraSap", PropertyType.Bool).id(6, 6685455290213506245L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("depositoSAP", PropertyType.String).id(7, 1502053968604363220L);
        entityBuilder.property("filiaisSAP", PropertyType.String).id(9, 3895742656318452966L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("horarioReverter", PropertyType.String).id(10, 6766779738820468585L);
        // executaOrdemAgendamento and realizaExecucaoOrdem carry NOT_NULL, so both map to plain
        // booleans that are never null, unlike the boxed integraSap.
        entityBuilder.property("executaOrdemAgendamento", PropertyType.Bool).id(11, 1422512821331743810L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("realizaExecucaoOrdem", PropertyType.Bool).id(12, 6268790515136894895L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        // Teste is keyed by codTecnico, like Login, and has just two properties. Its second one,
        // nomeTecnico, is declared as a boxed Bool with id 2, matching the header.
        entityBuilder = modelBuilder.entity("Teste");
        entityBuilder.id(11, 2168300823138033749L).lastPropertyId(2, 6506544173438549747L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("codTecnico", PropertyType.Long).id(1, 1822285437748343736L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("nomeTecnico", PropertyType.Bool).id(2, 6506544173438549747L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // DadosFechamento is keyed by codAtendimento. Its last property id 41 matches
        // idServicoSelecionado; id 40 is not present, and ids 20, 21, 32 and 33 appear out of
        // sequence in the block.
        entityBuilder = modelBuilder.entity("DadosFechamento");
        entityBuilder.id(12, 1981504116579740797L).lastPropertyId(41, 1491082491377743812L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("codAtendimento", PropertyType.Long).id(1, 6623663521867580160L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("dataInicioAtendimento", PropertyType.String).id(2, 6080639670030614057L);
        entityBuilder.property("justificativaReagendamento", PropertyType.String).id(3, 3698303627673527115L);
        entityBuilder.property("codTecnico", PropertyType.Long).id(4, 8752440638828401712L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("obsFechamento", PropertyType.String).id(5, 3684690440096480271L);
        entityBuilder.property("idFechamento", PropertyType.Long).id(6, 6199144265906232763L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("reagendarCliente", PropertyType.String).id(7, 1669725770596419714L);
        entityBuilder.property("dadosMapeamento", PropertyType.String).id(8, 3491726742190465312L);
        entityBuilder.property("idInterface", PropertyType.Long).id(9, 1705377248754314010L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("lacre", PropertyType.String).id(10, 8279537899629941540L);
        entityBuilder.property("maconu", PropertyType.String).id(11, 4475171518777363600L);
        entityBuilder.property("idSaidaCaixaEscolhida", PropertyType.String).id(12, 3980738538433663379L);
        entityBuilder.property("geraCobranca", PropertyType.String).id(13, 8302005578438951501L);
        entityBuilder.property("idLocationCM", PropertyType.Long).id(14, 4195407764424624534L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("idComponenteCM", PropertyType.String).id(15, 8317642378022721307L);
        entityBuilder.property("idPortaComponenteCM", PropertyType.String).id(16, 5923370615127118486L);
        entityBuilder.property("centroDeCusto", PropertyType.String).id(17, 2266657577371869207L);
        entityBuilder.property("idFilialSap", PropertyType.Long).id(18, 8382763907049862096L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("docEntry", PropertyType.String).id(19, 1233886501380786417L);
        entityBuilder.property("wifiUsuario", PropertyType.String).id(28, 6822375008927918816L);
        entityBuilder.property("wifiSenha", PropertyType.String).id(29, 8814387328703394436L);
        entityBuilder.property("serialEquipamento", PropertyType.String).id(30, 6863198028628940404L);
        entityBuilder.property("sinalColetado", PropertyType.String).id(31, 6424900731697426239L);
        entityBuilder.property("modeloEquipamento", PropertyType.String).id(33, 9054020542132495403L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // positionGeraCobranca, positionTipoFechamento and positionFornecedor are boxed Ints, so
        // each can be null as well as any int value.
        entityBuilder.property("positionGeraCobranca", PropertyType.Int).id(20, 8472213350227153218L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("positionTipoFechamento", PropertyType.Int).id(21, 4582844523643103767L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("positionFornecedor", PropertyType.Int).id(32, 2059907576711554722L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // The movimentacao, baixa and devolucao entries are Strings flagged NON_PRIMITIVE_TYPE.
        // The three movimentou entries after them are boxed Bools.
        entityBuilder.property("movimentacaoEquipamento", PropertyType.String).id(22, 1316731916476892157L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("movimentacaoMaterial", PropertyType.String).id(23, 9186203329264934468L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("movimentacaoRetirada", PropertyType.String).id(24, 8699493289317123747L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("baixaEquipamento", PropertyType.String).id(25, 6582854203517488327L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("baixaMaterial", PropertyType.String).id(26, 1961220231168208388L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("devolucaoEquipamento", PropertyType.String).id(27, 8559892676859911197L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("movimentouEquipamento", PropertyType.Bool).id(34, 6151278679951993880L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("movimentouMaterial", PropertyType.Bool).id(35, 1746436844153349262L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("movimentouEquipamentoCliente", PropertyType.Bool).id(36, 1639550831940713746L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("idEmpresa", PropertyType.Long).id(37, 4442421951377045756L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("obsFechamentoLog", PropertyType.String).id(38, 2040908681705558216L);
        entityBuilder.property("dadosMapeamentoIntegrado", PropertyType.String).id(39, 6875090889127822440L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // idServicoSelecionado carries the pair repeated in this entity's header, so a new
        // DadosFechamento property needs an id above 41.
        entityBuilder.property("idServicoSelecionado", PropertyType.Long).id(41, 1491082491377743812L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // Location's id and uid are the pair passed to lastEntityId at the top, which makes it the
        // entity with the highest id.
        entityBuilder = modelBuilder.entity("Location");
        entityBuilder.id(13, 8254942135142725831L).lastPropertyId(6, 1479459838535107209L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 3957818184804116103L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NON_PRIMITIVE_TYPE);
        // latitude and longitude are stored as Strings, not Doubles, so any numeric use has to
        // parse them first.
        entityBuilder.property("latitude", PropertyType.String).id(2, 3671466104405403275L);
        entityBuilder.property("longitude", PropertyType.String).id(3, 6473896836837761747L);
        entityBuilder.property("idTecnico", PropertyType.Long).id(4, 8849084523393731336L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // data is a boxed Long and can be null; like the date-like fields in Atendimento, it is
        // not a Date property.
        entityBuilder.property("data", PropertyType.Long).id(5, 9216284151088363068L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // lock has id 6, the highest in Location, which matches the header's last property id.
        entityBuilder.property("lock", PropertyType.Bool).id(6, 1479459838535107209L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // build runs only after every block has called entityDone. It returns the serialized model
        // that builder passes to the BoxStoreBuilder constructor.
        return modelBuilder.build();
    }
}
