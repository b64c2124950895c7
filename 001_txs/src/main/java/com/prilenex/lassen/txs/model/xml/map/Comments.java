package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * The comments on a topic, as repeated ap:Comment children.
 */
@XStreamAlias("ap:Comments")
public class Comments extends BaseMapObject {
    @XStreamImplicit(itemFieldName = "ap:Comment")
    private List<Comment> comments;

    public List<Comment> getComments() {
        return comments;
    }
}
