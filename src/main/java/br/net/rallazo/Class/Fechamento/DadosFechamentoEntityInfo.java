/*
 * Tells the ObjectBox store how a DadosFechamento object maps to stored properties: the entity
 * name and numeric id, one Property descriptor per persisted field, which field is the id, and the
 * cursor factory and id getter used when reading and writing. All members are static and built
 * once, in textual order, when the class initializes. Several fields are stored as strings and
 * turned into lists or objects by converter classes. The property ids declared here are the fixed
 * model identifiers that reads and writes of this entity refer to, so they must not be renumbered.
 */
package br.net.rallazo.Class.Fechamento;

import br.net.rallazo.Class.Converter.Estoque.MovimentcaoEquipamentoConverter;
import br.net.rallazo.Class.Converter.Estoque.MovimentcaoEquipamentoSAPConverter;
import br.net.rallazo.Class.Converter.Estoque.MovimentcaoMaterialConverter;
import br.net.rallazo.Class.Converter.Estoque.MovimentcaoMaterialSAPConverter;
import br.net.rallazo.Class.Converter.Fechamento.DadosMapeamentoIntegradoConverter;
import br.net.rallazo.Class.Converter.ModeloEquipamentoConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class DadosFechamentoEntityInfo implements EntityInfo<DadosFechamento> {
    public final static Class<DadosFechamento> entityClass = DadosFechamento.class;
    @Override
    public String getEntityName() {
        return "DadosFechamento";
    }

    @Override
    public String getDbName() {
        return "DadosFechamento";
    }

    @Override
    public int getEntityId() {
        // A fixed model identifier for this entity, not a count or an index; it has to stay equal
        // to the id the store's model holds for DadosFechamento.
        return 12;
    }

    @Override
    public Property<DadosFechamento> getIdProperty() {
        return idProperty;
    }

    /**
     * Declared before INSTANCE and the properties so getCursorFactory returns a ready instance
     * once the class has initialized.
     */
    public final static CursorFactory<DadosFechamento> cursorFactory = new DadosFechamentoCursor.DadosFechamentoCursorFactory();

    /**
     * One stateless getter shared by every caller of getIdGetter.
     */
    final static DadosFechamentoIdGetter idGetter = new DadosFechamentoIdGetter();

    /**
     * INSTANCE must be created before every Property below, because static fields initialize top
     * to bottom and a Property declared above it would receive null as its entity.
     */
    public final static DadosFechamentoEntityInfo INSTANCE = new DadosFechamentoEntityInfo();

    /**
     * Arguments are the entity, the ordinal (position in allProperties), the model property id,
     * the Java type and the field name; the extra true marks codAtendimento as the id property,
     * stored under the same name.
     */
    public final static Property<DadosFechamento> codAtendimentoProperty = new Property<>(INSTANCE, 0, 1, Long.class, "codAtendimento", true, "codAtendimento");

    public final static Property<DadosFechamento> dataInicioAtendimentoProperty = new Property<>(INSTANCE, 1, 2, String.class, "dataInicioAtendimento");

    public final static Property<DadosFechamento> justificativaReagendamentoProperty = new Property<>(INSTANCE, 2, 3, String.class, "justificativaReagendamento");

    public final static Property<DadosFechamento> codTecnicoProperty = new Property<>(INSTANCE, 3, 4, Long.class, "codTecnico");

    public final static Property<DadosFechamento> obsFechamentoProperty = new Property<>(INSTANCE, 4, 5, String.class, "obsFechamento");

    public final static Property<DadosFechamento> idFechamentoProperty = new Property<>(INSTANCE, 5, 6, Long.class, "idFechamento");

    public final static Property<DadosFechamento> reagendarClienteProperty = new Property<>(INSTANCE, 6, 7, String.class, "reagendarCliente");

    public final static Property<DadosFechamento> dadosMapeamentoProperty = new Property<>(INSTANCE, 7, 8, String.class, "dadosMapeamento");

    public final static Property<DadosFechamento> idInterfaceProperty = new Property<>(INSTANCE, 8, 9, Long.class, "idInterface");

    public final static Property<DadosFechamento> lacreProperty = new Property<>(INSTANCE, 9, 10, String.class, "lacre");

    public final static Property<DadosFechamento> maconuProperty = new Property<>(INSTANCE, 10, 11, String.class, "maconu");

    public final static Property<DadosFechamento> idSaidaCaixaEscolhidaProperty = new Property<>(INSTANCE, 11, 12, String.class, "idSaidaCaixaEscolhida");

    public final static Property<DadosFechamento> geraCobrancaProperty = new Property<>(INSTANCE, 12, 13, String.class, "geraCobranca");

    public final static Property<DadosFechamento> idLocationCMProperty = new Property<>(INSTANCE, 13, 14, Long.class, "idLocationCM");

    public final static Property<DadosFechamento> idComponenteCMProperty = new Property<>(INSTANCE, 14, 15, String.class, "idComponenteCM");

    public final static Property<DadosFechamento> idPortaComponenteCMProperty = new Property<>(INSTANCE, 15, 16, String.class, "idPortaComponenteCM");

    public final static Property<DadosFechamento> centroDeCustoProperty = new Property<>(INSTANCE, 16, 17, String.class, "centroDeCusto");

    public final static Property<DadosFechamento> idFilialSapProperty = new Property<>(INSTANCE, 17, 18, Long.class, "idFilialSap");

    public final static Property<DadosFechamento> docEntryProperty = new Property<>(INSTANCE, 18, 19, String.class, "docEntry");

    /**
     * From here ordinal and property id drift apart: wifiUsuario is ordinal 19 but id 28, while
     * ids 20 to 27 belong to the position and movement fields declared further down. Ordinals
     * follow declaration order, but ids are model identifiers and must be kept as they are.
     */
    public final static Property<DadosFechamento> wifiUsuarioProperty = new Property<>(INSTANCE, 19, 28, String.class, "wifiUsuario");

    public final static Property<DadosFechamento> wifiSenhaProperty = new Property<>(INSTANCE, 20, 29, String.class, "wifiSenha");

    public final static Property<DadosFechamento> serialEquipamentoProperty = new Property<>(INSTANCE, 21, 30, String.class, "serialEquipamento");

    public final static Property<DadosFechamento> sinalColetadoProperty = new Property<>(INSTANCE, 22, 31, String.class, "sinalColetado");

    /**
     * The trailing arguments name a converter and the Java type it yields: the column holds a
     * String, and ModeloEquipamentoConverter turns it into a ModeloEquipamento and back (ordinal
     * 23, id 33).
     */
    public final static Property<DadosFechamento> modeloEquipamentoProperty = new Property<>(INSTANCE, 23, 33, String.class, "modeloEquipamento", false, "modeloEquipamento", ModeloEquipamentoConverter.class, ModeloEquipamento.class);

    public final static Property<DadosFechamento> positionGeraCobrancaProperty = new Property<>(INSTANCE, 24, 20, Integer.class, "positionGeraCobranca");

    public final static Property<DadosFechamento> positionTipoFechamentoProperty = new Property<>(INSTANCE, 25, 21, Integer.class, "positionTipoFechamento");

    public final static Property<DadosFechamento> positionFornecedorProperty = new Property<>(INSTANCE, 26, 32, Integer.class, "positionFornecedor");

    /**
     * Stored as a String and rebuilt as a List by MovimentcaoEquipamentoConverter;
     * movimentacaoRetirada uses the same converter, while baixaEquipamento and
     * devolucaoEquipamento use the SAP variant. Only the raw List type is declared, so the element
     * type is whatever the converter produces.
     */
    public final static Property<DadosFechamento> movimentacaoEquipamentoProperty = new Property<>(INSTANCE, 27, 22, String.class, "movimentacaoEquipamento", false, "movimentacaoEquipamento", MovimentcaoEquipamentoConverter.class, List.class);

    public final static Property<DadosFechamento> movimentacaoMaterialProperty = new Property<>(INSTANCE, 28, 23, String.class, "movimentacaoMaterial", false, "movimentacaoMaterial", MovimentcaoMaterialConverter.class, List.class);

    public final static Property<DadosFechamento> movimentacaoRetiradaProperty = new Property<>(INSTANCE, 29, 24, String.class, "movimentacaoRetirada", false, "movimentacaoRetirada", MovimentcaoEquipamentoConverter.class, List.class);

    public final static Property<DadosFechamento> baixaEquipamentoProperty = new Property<>(INSTANCE, 30, 25, String.class, "baixaEquipamento", false, "baixaEquipamento", MovimentcaoEquipamentoSAPConverter.class, List.class);

    public final static Property<DadosFechamento> baixaMaterialProperty = new Property<>(INSTANCE, 31, 26, String.class, "baixaMaterial", false, "baixaMaterial", MovimentcaoMaterialSAPConverter.class, List.class);

    public final static Property<DadosFechamento> devolucaoEquipamentoProperty = new Property<>(INSTANCE, 32, 27, String.class, "devolucaoEquipamento", false, "devolucaoEquipamento", MovimentcaoEquipamentoSAPConverter.class, List.class);

    /**
     * Declared as Boolean rather than boolean, so this property can hold null besides true and
     * false.
     */
    public final static Property<DadosFechamento> movimentouEquipamentoProperty = new Property<>(INSTANCE, 33, 34, Boolean.class, "movimentouEquipamento");

    public final static Property<DadosFechamento> movimentouMaterialProperty = new Property<>(INSTANCE, 34, 35, Boolean.class, "movimentouMaterial");

    public final static Property<DadosFechamento> movimentouEquipamentoClienteProperty = new Property<>(INSTANCE, 35, 36, Boolean.class, "movimentouEquipamentoCliente");

    public final static Property<DadosFechamento> idEmpresaProperty = new Property<>(INSTANCE, 36, 37, Long.class, "idEmpresa");

    public final static Property<DadosFechamento> obsFechamentoLogProperty = new Property<>(INSTANCE, 37, 38, String.class, "obsFechamentoLog");

    /**
     * A single object rather than a list: DadosMapeamentoIntegradoConverter keeps it as a string
     * inside this entity's column, independent of the DadosMapeamentoIntegrado entity described by
     * its own EntityInfo.
     */
    public final static Property<DadosFechamento> dadosMapeamentoIntegradoProperty = new Property<>(INSTANCE, 38, 39, String.class, "dadosMapeamentoIntegrado", false, "dadosMapeamentoIntegrado", DadosMapeamentoIntegradoConverter.class, DadosMapeamentoIntegrado.class);

    /**
     * Property id 41 follows 39; no property in this class uses id 40.
     */
    public final static Property<DadosFechamento> idServicoSelecionadoProperty = new Property<>(INSTANCE, 39, 41, Long.class, "idServicoSelecionado");

    /**
     * Index i must hold the Property whose ordinal is i, from 0 to 39, so a new field is appended
     * with the next ordinal and an unused property id.
     */
    public final static Property<DadosFechamento>[] allProperties = new Property[]{
            codAtendimentoProperty,
            dataInicioAtendimentoProperty,
            justificativaReagendamentoProperty,
            codTecnicoProperty,
            obsFechamentoProperty,
            idFechamentoProperty,
            reagendarClienteProperty,
            dadosMapeamentoProperty,
            idInterfaceProperty,
            lacreProperty,
            maconuProperty,
            idSaidaCaixaEscolhidaProperty,
            geraCobrancaProperty,
            idLocationCMProperty,
            idComponenteCMProperty,
            idPortaComponenteCMProperty,
            centroDeCustoProperty,
            idFilialSapProperty,
            docEntryProperty,
            wifiUsuarioProperty,
            wifiSenhaProperty,
            serialEquipamentoProperty,
            sinalColetadoProperty,
            modeloEquipamentoProperty,
            positionGeraCobrancaProperty,
            positionTipoFechamentoProperty,
            positionFornecedorProperty,
            movimentacaoEquipamentoProperty,
            movimentacaoMaterialProperty,
            movimentacaoRetiradaProperty,
            baixaEquipamentoProperty,
            baixaMaterialProperty,
            devolucaoEquipamentoProperty,
            movimentouEquipamentoProperty,
            movimentouMaterialProperty,
            movimentouEquipamentoClienteProperty,
            idEmpresaProperty,
            obsFechamentoLogProperty,
            dadosMapeamentoIntegradoProperty,
            idServicoSelecionadoProperty
    };

    /**
     * Alias returned by getIdProperty; it must stay below codAtendimentoProperty, or static
     * initialization would copy null into it.
     */
    public final static Property<DadosFechamento> idProperty = codAtendimentoProperty;


    @Override
    public Property<DadosFechamento>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public IdGetter<DadosFechamento> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<DadosFechamento> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public Class<DadosFechamento> getEntityClass() {
        return entityClass;
    }

    /**
     * Gives the store the numeric id of an object. A null codAtendimento yields 0, which ObjectBox
     * reads as an object not yet stored; codAtendimento 1500 yields 1500. Unboxing the null Long
     * directly would throw, hence the check.
     */
    static final class DadosFechamentoIdGetter implements IdGetter<DadosFechamento> {
        @Override
        public long getId(DadosFechamento object) {
            Long id = object.getCodAtendimento();
            return id != null ? id : 0;
        }
    }
}
