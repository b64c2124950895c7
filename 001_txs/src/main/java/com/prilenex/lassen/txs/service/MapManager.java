/*
 * Declares the service operations for map transformations: starting one with a MasterOption
 * through transformMap or lwsTransformMap, finding one by progress token or id, saving it, and
 * listing stored transformations in full, by status, or unfinished. Generic class-based access is
 * inherited from UniversalManager.
 */
package com.prilenex.lassen.txs.service;

import com.prilenex.lassen.txs.model.MasterOption;
import com.prilenex.lassen.txs.model.Transformation;

import java.util.List;

public interface MapManager extends UniversalManager {

    public Transformation transformMap(Transformation transformation, MasterOption masterOption);

    public Transformation lwsTransformMap(Transformation transformation, MasterOption masterOption);

    public Transformation checkProgress(final String token);

    public Transformation save(Transformation transformation);

    public Transformation getTransformation(final String id);

    public String getRootTargetPath();

    public List<Transformation> getAllTransformations();

    public List<Transformation> getTransformationByStatus(String transformationStatus);

    public void saveTransformation(Transformation transformation);
    
    public List<Transformation> getUnfinishedTransformations();
}
