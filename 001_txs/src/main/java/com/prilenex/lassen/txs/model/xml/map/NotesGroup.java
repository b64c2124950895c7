/*
 * Collects notes for XStream: XHTML notes and other note data as two implicit lists of repeated
 * child elements, plus optional permissions and ink data children.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("ap:NotesGroup")
public class NotesGroup extends BaseMapObject {
  @XStreamImplicit(itemFieldName = "ap:NotesXhtmlData")
  private List<Note> notes = new ArrayList<Note>();
  @XStreamImplicit(itemFieldName = "ap:NotesData")
  private List<NoteData> noteData = new ArrayList<NoteData>();
  @XStreamAlias("ap:NotesPermissions")
  private Permissions notesPermissions;
  @XStreamAlias("ap:NotesInkData")
  private NotesInkData notesInkData;

  public List<Note> getNotes() {
    return notes;
  }

  public void setNotes(List<Note> notes) {
    this.notes = notes;
  }

  public List<NoteData> getNoteData() {
    return noteData;
  }

  public void setNoteData(List<NoteData> noteData) {
    this.noteData = noteData;
  }

  public Permissions getNotesPermissions() {
    return notesPermissions;
  }

  public void setNotesPermissions(Permissions notesPermissions) {
    this.notesPermissions = notesPermissions;
  }

  public NotesInkData getNotesInkData() {
    return notesInkData;
  }

  public void setNotesInkData(NotesInkData notesInkData) {
    this.notesInkData = notesInkData;
  }
}
