/*
 * Read-only accessors for two repeated item lists, limits and rules, each with whole-list,
 * by-index and count access.
 */
package api.quota;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface LimitsOrBuilder extends
    MessageLiteOrBuilder {

  List<ContentOwner.Item> 
      getLimitList();
  ContentOwner.Item getLimit(int index);
  int getLimitCount();

  List<ContentOwner.Item> 
      getRuleList();
  ContentOwner.Item getRule(int index);
  int getRuleCount();
}
