/*
 * Wraps the named topic filter groups of a map; with the implicit mapping, each
 * ap:NamedTopicFilterGroup element sits directly inside this one, with no wrapper element around
 * the list.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Filters group markup used for maps.
 */
public class FiltersGroup extends BasicMapData {

        @XStreamImplicit(itemFieldName = "ap:NamedTopicFilterGroup")
        protected List<NamedTopicFilterGroup> namedTopicFilterGroup;

        /**
         * @return the namedTopicFilterGroup
         */
        public List<NamedTopicFilterGroup> getNamedTopicFilterGroup() {
                // Returns the list itself, or null when no such child element was read.
                return namedTopicFilterGroup;
        }

        /**
         * @param namedTopicFilterGroup the namedTopicFilterGroup to set
         */
        public void setNamedTopicFilterGroup(List<NamedTopicFilterGroup> namedTopicFilterGroup) {
                this.namedTopicFilterGroup = namedTopicFilterGroup;
        }

    }
