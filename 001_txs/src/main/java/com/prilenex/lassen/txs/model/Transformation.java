/*
 * Holds one conversion job as a database row. The row carries the lookup token, the created and
 * completed times, a status string with its percentage and display text, and the error text. It
 * also stores the source and target types and names, the folders, the input and output bytes, and
 * the linked option and workspace-input rows. TransformationDaoHibernate treats SUCCESS and FAILED
 * as finished and any other status, null included, as unfinished. The derived getters build the
 * target name and path, and they cast the shared options to the subtype a format needs.
 */
package com.prilenex.lassen.txs.model;

import com.prilenex.lassen.txs.util.StringUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * One transformation run: its source and target types, the input and output bytes, the options and
 * the progress (status, percentage). The options and the workspace input are stored with the run,
 * so a queued run can be carried out later from the database alone.
 */
@Entity
@Table(name = "transformation")
public class Transformation extends BaseObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Statuses are plain strings, not an enum, so the DAO queries compare the column against these
     * constants.
     */
    public static final String INITIALIZED = "INITIALIZED";
    public static final String IN_PROCESS = "IN_PROCESS";
    public static final String BUILDING_MAP = "BUILDING_MAP";
    public static final String BUILDING_TOPICS = "BUILDING_TOPICS";
    public static final String TRANSFORMING_TARGET = "TRANSFORMING_TARGET";
    public static final String SUCCESS = "SUCCESS";
    public static final String FAILED = "FAILED";

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * TransformationDaoHibernate looks runs up by this value and returns the first of any matching
     * rows.
     */
    @Column(name = "token_string")
    private String tokenString;

    @Temporal(TemporalType.TIMESTAMP)
    private Date created;

    @Temporal(TemporalType.TIMESTAMP)
    private Date completed;

    private String status;

    /**
     * Stored as a Lob, so the display text is not cut to a column length.
     */
    @Lob
    @Column(name = "status_display")
    private String statusDisplay;

    /**
     * A primitive int, so a new run reads 0 until progress is set.
     */
    private int percentage;

    @Lob
    @Column(name = "error_message")
    private String errorMessage;

    /**
     * Stored as the enum constant's name, so renaming a FileType constant leaves existing rows
     * unreadable as that type.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "source_content_type")
    private FileType sourceContentType;

    @Enumerated(EnumType.STRING)
    @Column(name = "target_content_type")
    private FileType targetContentType;

    @Column(name = "source_file_name")
    private String sourceFileName;

    @Column(name = "target_file_name")
    private String targetFileName;

    /** Folder the target file is written to. */
    @Column(name = "file_path", length = 1024)
    private String filePath;

    /** Folder of the source file, against which relative links are resolved. */
    @Column(name = "input_file_path", length = 1024)
    private String inputFilePath;

    /**
     * The whole input file is kept in the row as a Lob, so the run can be carried out without the
     * original upload.
     */
    @Lob
    @Column(name = "input_data")
    private byte[] inputData;

    @Lob
    @Column(name = "output_data")
    private byte[] outputData;

    /**
     * Cascade ALL saves, updates and deletes the options together with the run. The eager fetch
     * loads them with the run, so they stay usable after the session has closed.
     */
    @ManyToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "options_id")
    private MasterOption options;

    /**
     * Same cascade and fetch as the options, so deleting a run also deletes its workspace input
     * row.
     */
    @ManyToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "lws_input_data_id")
    private LwsInputData lwsInputData;

    /**
     * The requested target name, or else the source name without its extension, followed by the
     * target type's suffix.
     */
    public String getTargetFileName() {
        // Example: with no target name, sourceFileName 'report.mm', a helper result of 'report'
        // and a suffix of '.docx', the result is 'report.docx'. With no target type, the stored
        // value is returned even when it is null or empty.
        if (StringUtil.isEmpty(targetFileName) && targetContentType != null) {
            return StringUtil.getFileNameWithoutExtension(sourceFileName) + targetContentType.getSuffix();
        }
        return targetFileName;
    }

    /** The target file name inside the file path. */
    public String getTargetFilePath() {
        // Uses the derived name above, so the fallback naming applies here as well. For example,
        // 'out' and 'report.docx' give 'out/report.docx' on Unix.
        return filePath + File.separator + getTargetFileName();
    }

    public DocumentExportOption getDocumentOptions() {
        // This is a plain cast, so it throws ClassCastException when the stored options are of
        // another type. Call it only for targets that use document options.
        return (DocumentExportOption) options;
    }

    public PowerpointExportOption getPowerpointOptions() {
        // Same cast rule as getDocumentOptions, for targets that use PowerPoint options.
        return (PowerpointExportOption) options;
    }

    @Override
    public String toString() {
        // Leaves out the byte arrays, the texts and the options, so a logged run stays one short
        // line.
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append("id", id)
            .append("tokenString", tokenString).append("sourceFileName", sourceFileName)
            .append("sourceContentType", sourceContentType).append("targetContentType", targetContentType)
            .append("status", status).append("percentage", percentage).toString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTokenString() {
        return tokenString;
    }

    public void setTokenString(String tokenString) {
        this.tokenString = tokenString;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getCompleted() {
        return completed;
    }

    public void setCompleted(Date completed) {
        this.completed = completed;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public FileType getSourceContentType() {
        return sourceContentType;
    }

    public void setSourceContentType(FileType sourceContentType) {
        this.sourceContentType = sourceContentType;
    }

    public FileType getTargetContentType() {
        return targetContentType;
    }

    public void setTargetContentType(FileType targetContentType) {
        this.targetContentType = targetContentType;
    }

    public String getSourceFileName() {
        return sourceFileName;
    }

    public void setSourceFileName(String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }

    public void setTargetFileName(String targetFileName) {
        this.targetFileName = targetFileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getInputFilePath() {
        return inputFilePath;
    }

    public void setInputFilePath(String inputFilePath) {
        this.inputFilePath = inputFilePath;
    }

    public byte[] getInputData() {
        return inputData;
    }

    public void setInputData(byte[] inputData) {
        this.inputData = inputData;
    }

    public byte[] getOutputData() {
        return outputData;
    }

    public void setOutputData(byte[] outputData) {
        this.outputData = outputData;
    }

    public MasterOption getOptions() {
        return options;
    }

    public void setOptions(MasterOption options) {
        this.options = options;
    }

    public LwsInputData getLwsInputData() {
        return lwsInputData;
    }

    public void setLwsInputData(LwsInputData lwsInputData) {
        this.lwsInputData = lwsInputData;
    }
}
