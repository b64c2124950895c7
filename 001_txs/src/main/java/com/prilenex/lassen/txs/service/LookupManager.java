package com.prilenex.lassen.txs.service;

import com.prilenex.lassen.txs.model.LabelValue;

import java.util.List;

public interface LookupManager extends UniversalManager {

	/**
     * Gets a list of available roles
     * @return a list of the roles
     */
    public List<LabelValue> getAllRoles();
}
