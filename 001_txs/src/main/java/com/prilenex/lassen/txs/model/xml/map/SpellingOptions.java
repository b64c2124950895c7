/*
 * Records two spelling flags as Boolean XML attributes mapped by XStream; either may be null when
 * its attribute is absent, and a null flag is not written out.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class SpellingOptions extends BasicMapData {
    @XStreamAlias("SpellText")
    @XStreamAsAttribute
    private Boolean spellText;
    @XStreamAlias("SpellNotes")
    @XStreamAsAttribute
    private Boolean spellNotes;

    public Boolean getSpellText() {
        return spellText;
    }

    public void setSpellText(Boolean spellText) {
        this.spellText = spellText;
    }

    public Boolean getSpellNotes() {
        return spellNotes;
    }

    public void setSpellNotes(Boolean spellNotes) {
        this.spellNotes = spellNotes;
    }


}
