/*
 * Declares a read-only view of a protobuf lite content message: repeated fields (items, sections,
 * segments, attachments, tags, notes, Type extension fields) come as a list, an indexed getter and
 * a size; singular message fields pair with has-checks; string fields pair with ByteString
 * accessors. Both built messages and builders can sit behind it.
 */
package api.quota;

import com.google.protobuf.Type;
import com.google.protobuf.UInt32Value;

import java.util.List;

public abstract interface ContentNode
  extends com.google.protobuf.MessageLiteOrBuilder
{
  /**
   * Indexed getters like this take a zero-based position below the matching count or list size.
   */
  public abstract ContentItem getItem(int paramInt);
  
  public abstract ContentSection getSection(int paramInt);
  
  public abstract boolean hasHeader();
  
  public abstract com.google.protobuf.ByteString getBodyBytes(int paramInt);
  
  public abstract int getItemTotal();
  
  public abstract int getSectionTotal();
  
  public abstract ContentMetadata getMetadata();
  
  /**
   * By protobuf convention a has-method separates a set message field from the default instance
   * the plain getter returns when unset.
   */
  public abstract boolean hasMetadata();
  
  public abstract boolean isPublished();
  
  public abstract ContentOwner getOwner();
  
  public abstract ContentSharing getSharing();
  
  public abstract com.google.protobuf.ByteString getTagBytes(int paramInt);
  
  public abstract List<ContentSegment> getSegmentList();
  
  public abstract boolean hasSharing();
  
  public abstract boolean hasOwner();
  
  public abstract boolean hasTitle();
  
  public abstract List<ContentSection> getSectionList();
  
  public abstract int getSegmentCount();
  
  public abstract List<com.google.protobuf.ByteString> getTagBytesList();
  
  public abstract int getTagCount();
  
  public abstract ContentSettings getSettings();
  
  public abstract RuleSet2 getStats();
  
  public abstract List<ContentAttachment> getAttachmentList();
  
  public abstract Quota2 getLocation();
  
  public abstract boolean hasLocation();
  
  public abstract boolean hasStats();
  
  public abstract com.google.protobuf.ByteString getSummaryBytes();
  
  /**
   * getNoteBytes takes no index, so it reads a singular field rather than an entry of this list.
   */
  public abstract List<com.google.protobuf.ByteString> getNoteBytesList();
  
  public abstract ContentPolicy getPolicy();
  
  public abstract boolean hasPolicy();
  
  public abstract ContentAuthor getAuthor();
  
  public abstract ContentVisibility getVisibility();
  
  public abstract boolean hasSettings();
  
  public abstract boolean hasAuthor();
  
  public abstract Type getExtensionField(int paramInt);
  
  /**
   * By protobuf convention, the UTF-8 bytes of the value getId returns.
   */
  public abstract com.google.protobuf.ByteString getIdBytes();
  
  public abstract UInt32Value getRevision();
  
  public abstract ContentCover getCover();
  
  public abstract RuleSet getContext();
  
  public abstract String getId();
  
  public abstract String getName();
  
  public abstract String getTitle();
  
  public abstract int getAttachmentCount();
  
  public abstract ContentStatus getStatus();
  
  /**
   * Like isPublished, a plain boolean with no has-method, so an unset value reads as false.
   */
  public abstract boolean isArchived();
  
  public abstract ContentSegment getSegment(int paramInt);
  
  public abstract com.google.protobuf.ByteString getDescriptionBytes();
  
  public abstract ContentAttachment getAttachment(int paramInt);
  
  public abstract boolean hasStatus();
  
  public abstract List<ContentItem> getItemList();
  
  public abstract boolean hasVisibility();
  
  public abstract int getItemListSize();
  
  public abstract List<Type> getExtensionFieldList();
  
  public abstract int getExtensionFieldCount();
  
  public abstract com.google.protobuf.ByteString getNoteBytes();
  
  public abstract String getSummary();
  
  public abstract ContentMedia getMedia();
}
