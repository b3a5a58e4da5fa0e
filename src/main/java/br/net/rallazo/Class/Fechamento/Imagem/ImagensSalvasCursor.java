/*
 * Stores an ImagensSalvas through one native collect call. The id, caminhoAssinatura and the
 * converted image list are passed by property id, and the id that comes back is copied into the
 * entity. ImagensSalvasInfo supplies the id getter and the property ids.
 */
package br.net.rallazo.Class.Fechamento.Imagem;

import br.net.rallazo.Class.Converter.Fechamento.CaminhoImagensAtendimentoConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class ImagensSalvasCursor extends Cursor<ImagensSalvas> {
    /**
     * The ids are read once from ImagensSalvasInfo, where caminhoAssinatura has id 2 and the image
     * list has id 3.
     */
    private static final ImagensSalvasInfo.ImagensSalvasIdGetter idGetter = ImagensSalvasInfo.idGetter;
    private static final int caminhoAssinaturaId = ImagensSalvasInfo.caminhoAssinaturaProperty.id;
    private static final int caminhoImagensId = ImagensSalvasInfo.caminhoImagensProperty.id;
    private final CaminhoImagensAtendimentoConverter converter;

    public ImagensSalvasCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ImagensSalvasInfo.instance, boxStore);
        this.converter = new CaminhoImagensAtendimentoConverter();
    }

    @Override
    public final long getId(ImagensSalvas entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ImagensSalvas entity) {
        // A null codAtendimento goes in as 0, which lets the store assign a new id.
        Long codAtendimento = entity.getCodAtendimento();
        int imagensId = 0;
        String caminhoAssinatura = entity.getCaminhoAssinatura();
        int caminhoAssinaturaId = caminhoAssinatura != null ? ImagensSalvasCursor.caminhoAssinaturaId : 0;
        // getCaminhoImagensAtendimento returns an empty list in place of null, so the list is
        // converted and written every time, even when it is empty.
        List<ImagemAtendimento> caminhoImagensAtendimento = entity.getCaminhoImagensAtendimento();
        if (caminhoImagensAtendimento != null) {
            imagensId = ImagensSalvasCursor.caminhoImagensId;
        }

        // Absent values are written with property id 0
        long _assignedId = Cursor.collect313311(cursor, codAtendimento != null ? codAtendimento : 0L, 3,
                caminhoAssinaturaId, caminhoAssinatura,
                imagensId,
                imagensId != 0 ? converter.convertToDatabaseValue(caminhoImagensAtendimento) : null,
                0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);
        // The returned id is written back, so after a put with 0 the entity holds the new id that
        // was stored.
        entity.setCodAtendimento(_assignedId);
        return _assignedId;
    }

    /**
     * ImagensSalvasInfo.cursorFactory hands this to ObjectBox, which uses it to build a cursor
     * from a transaction and a cursor handle.
     */
    static final class Factory implements CursorFactory<ImagensSalvas> {
        @Override
        public Cursor<ImagensSalvas> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ImagensSalvasCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
