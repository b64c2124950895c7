package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A binary part of the notes (an image): ImageUrl is how the notes HTML names it, cor:Uri where
 * its bytes are.
 */
@XStreamAlias("ap:NotesData")
public class NoteData extends BinaryData {
    @XStreamAlias("ImageUrl")
    @XStreamAsAttribute
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
