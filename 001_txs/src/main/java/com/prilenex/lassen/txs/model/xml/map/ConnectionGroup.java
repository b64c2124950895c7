/*
 * Maps the ap:ConnectionGroup element: a flat run of ap:Connection children plus one optional
 * ap:ConnectionStyle child, with a helper that appends connections one at a time.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("ap:ConnectionGroup")
public class ConnectionGroup extends BasicMapData {
    @XStreamImplicit(itemFieldName = "ap:Connection")
    private List<Connection> connections;

    @XStreamAlias("ap:ConnectionStyle")
    private ConnectionStyle connectionStyle;

    public List<Connection> getConnections() {
        return connections;
    }

    public void setConnections(List<Connection> connections) {
        this.connections = connections;
    }

    public ConnectionStyle getConnectionStyle() {
        return connectionStyle;
    }

    public void setConnectionStyle(ConnectionStyle connectionStyle) {
        this.connectionStyle = connectionStyle;
    }

	/**
	 * Creates the list on first use when it is null; otherwise it appends to the list stored by
	 * setConnections, which is the caller's own list, so an unmodifiable list there makes this
	 * throw.
	 */
	public void addConnections(Connection connection) {
        if (null == connections) {
            connections = new ArrayList<Connection>();
        }

        connections.add(connection);
	}

}
