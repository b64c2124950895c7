/*
 * Stores the FREEMIND_TYPE export options in its own table and adds no fields to MasterOption.
 */
package com.prilenex.lassen.txs.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "freemind_export_option")
public class FreemindExportOption extends MasterOption implements Serializable {

}
