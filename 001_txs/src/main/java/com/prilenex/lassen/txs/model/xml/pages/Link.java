/*
 * Maps sf:link onto a text container. It inherits all text fields and getAllText from
 * PagesContainerNode and, like that class, names TextNodeConverter as its converter.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.prilenex.lassen.txs.model.converters.xstream.TextNodeConverter;
import com.prilenex.lassen.txs.model.xml.TextNode;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

@XStreamAlias("sf:link")
@XStreamConverter(TextNodeConverter.class)
public class Link extends PagesContainerNode implements TextNode {

}
