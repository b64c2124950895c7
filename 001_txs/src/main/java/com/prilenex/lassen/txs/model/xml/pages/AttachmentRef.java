/*
 * Type with no fields that XStream maps the sf:attachment-ref element onto.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("sf:attachment-ref")
public class AttachmentRef extends PagesNode {
}
