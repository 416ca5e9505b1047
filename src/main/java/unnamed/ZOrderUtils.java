/*
 * Orders semantics nodes for traversal. collectNodes flattens a subtree into a list but stops at
 * traversal groups, and orders each group's children separately into a map keyed by semantics id.
 * buildDrawOrder collects nodes, then merges them into rows whose vertical bands overlap. It sorts
 * the rows, sorts each row with a layout-direction comparator, and applies one final comparator.
 * Last, it splices each group's ordered children in after the group's position. The two methods
 * recurse into each other, and each buildDrawOrder call keeps its own group map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class ZOrderUtils {
   public static final Comparator[] comparators;
   public static final SemanticsCollector defaultCollector;

   static {
      // Index 0 wraps FIRST and index 1 wraps LAST. buildDrawOrder takes rtl ^ 1, so left-to-right
      // layouts use index 1 and right-to-left layouts use index 0.
      Comparator[] comparatorArray = new Comparator[2];

      for(int index = 0; index < 2; ++index) {
         ByteTag order = index == 0 ? ByteTag.FIRST : ByteTag.LAST;
         ComparatorWrapper inner = new ComparatorWrapper(order, (byte)2);
         comparatorArray[index] = new ComparatorWrapper(inner, (byte)3);
      }

      comparators = comparatorArray;
      defaultCollector = new SemanticsCollector((byte)15);
   }

   public static final void collectNodes(SemanticsNode node, ArrayList result, DispatchLambda includeNode, DispatchLambda keepGroupNode, NodeChildMap groups) {
      SemanticsConfiguration config = node.unmergedConfig;
      SemanticsPropertyKey groupKey = SemanticsProperties.TRAVERSAL_GROUP;
      // A node without the TRAVERSAL_GROUP property is treated as not a group.
      Object groupValue = config.properties.get(groupKey);
      if (groupValue == null) {
         groupValue = Boolean.FALSE;
      }

      boolean isGroup = (Boolean)groupValue;
      // A node goes into result only if it is a group or keepGroupNode accepts it, and includeNode
      // also accepts it.
      if (isGroup || (Boolean)keepGroupNode.invoke(node)) {
         if ((Boolean)includeNode.invoke(node)) {
            result.add(node);
         }
      }

      // A group's children stay out of result. They get their own ordering from a nested
      // buildDrawOrder and are stored under the group's id for later splicing, while a non-group
      // node recurses into the same result.
      if (isGroup) {
         List children = SemanticsNode.childrenOf(7, node);
         int id = node.semanticsId;
         groups.put(id, buildDrawOrder(node, includeNode, keepGroupNode, children));
      } else {
         List children = SemanticsNode.childrenOf(7, node);
         int index = 0;

         for(int count = children.size(); index < count; ++index) {
            collectNodes((SemanticsNode)children.get(index), result, includeNode, keepGroupNode, groups);
         }
      }

   }

   public static final ArrayList buildDrawOrder(SemanticsNode root, DispatchLambda includeNode, DispatchLambda keepGroupNode, List nodes) {
      NodeChildMap emptyMap = MapUtils.EMPTY;
      // A new map for each call, so groups found below these nodes are expanded within this
      // ordering only.
      NodeChildMap groups = new NodeChildMap();
      ArrayList collected = new ArrayList();
      int index = 0;

      for(int count = nodes.size(); index < count; ++index) {
         collectNodes((SemanticsNode)nodes.get(index), collected, includeNode, keepGroupNode, groups);
      }

      // 1 when the root lays out right to left, used to pick the row comparator.
      int rtl = root.layoutNode.layoutDirection == TimeUnitHolder.Rtl ? 1 : 0;

      // Group nodes into rows whose vertical extents overlap
      ArrayList rows = new ArrayList(collected.size() / 2);
      int lastIndex = collected.size() - 1;
      // An empty collection skips row building and leaves rows empty.
      if (lastIndex >= 0) {
         int position = 0;

         while(true) {
            SemanticsNode node = (SemanticsNode)collected.get(position);
            placed: {
               // The first node has no rows to join and always starts one. Later nodes join the
               // first row that overlaps them.
               if (position != 0) {
                  float top = node.getBoundsInWindow().top;
                  float bottom = node.getBoundsInWindow().bottom;
                  boolean nodeEmpty = top >= bottom;
                  int lastRow = rows.size() - 1;
                  if (lastRow >= 0) {
                     int row = 0;

                     while(true) {
                        BoundsRect rowBounds = (BoundsRect)((MenuItemTag)rows.get(row)).bounds;
                        float rowTop = rowBounds.top;
                        float rowBottom = rowBounds.bottom;
                        boolean rowEmpty = rowTop >= rowBottom;
                        // Overlap must be strict, and a node or row with top >= bottom never
                        // merges. For example, row 0..100 and node 50..150 overlap because 50 <
                        // 100, but node 100..200 does not (100 < 100 fails) and starts a new row.
                        if (!nodeEmpty && !rowEmpty && Math.max(top, rowTop) < Math.min(bottom, rowBottom)) {
                           // The row's band shrinks to the intersection, so row 0..100 with node
                           // 50..150 becomes 50..100. Left is raised to at least 0, and right
                           // stays as it was because min with positive infinity returns it.
                           rows.set(row, new MenuItemTag(new BoundsRect(Math.max(rowBounds.left, 0.0F), Math.max(rowBounds.top, top), Math.min(rowBounds.right, 1.0F / 0.0F), Math.min(rowBottom, bottom)), ((MenuItemTag)rows.get(row)).nodes));
                           ((List)((MenuItemTag)rows.get(row)).nodes).add(node);
                           break placed;
                        }

                        if (row == lastRow) {
                           break;
                        }

                        ++row;
                     }
                  }
               }

               // Reached for the first node or when no row overlapped: a new row with the node's
               // own bounds and a one-element list.
               rows.add(new MenuItemTag(node.getBoundsInWindow(), kotlin.collections.CollectionsKt.mutableListOf(new SemanticsNode[]{node})));
            }

            if (position == lastIndex) {
               break;
            }

            ++position;
         }
      }

      // Rows are sorted with BY_TOP, then each row's nodes with the direction comparator, and the
      // rows are concatenated in that order.
      SortUtils.sortWith((List)rows, (Comparator)ByteTag.BY_TOP);
      ArrayList ordered = new ArrayList();
      Comparator comparator = comparators[rtl ^ 1];
      int rowCount = rows.size();

      for(int row = 0; row < rowCount; ++row) {
         MenuItemTag tag = (MenuItemTag)rows.get(row);
         SortUtils.sortWith((List)tag.nodes, comparator);
         ordered.addAll((Collection)tag.nodes);
      }

      // A final sort over the whole flattened list with SemanticsOrderComparator can move nodes
      // across row boundaries.
      SortUtils.sortWith(ordered, (Comparator)(new SemanticsOrderComparator((byte)6)));

      // Expand traversal groups in place
      int cursor = 0;
      // The bound is reread on each pass because splicing grows the list. For [A, G, B] with G's
      // group [c1, c2], a kept G gives [A, G, c1, c2, B] and the cursor moves from 1 to 4. A
      // dropped G gives [A, c1, c2, B] and the cursor moves from 1 to 3.
      while(cursor <= ordered.size() - 1) {
         int id = ((SemanticsNode)ordered.get(cursor)).semanticsId;
         List group = (List)groups.get(id);
         if (group != null) {
            if (!(Boolean)keepGroupNode.invoke(ordered.get(cursor))) {
               ordered.remove(cursor);
            } else {
               ++cursor;
            }

            ordered.addAll(cursor, group);
            // Inserted children are skipped, not rescanned, since their own groups were already
            // expanded by the nested buildDrawOrder.
            cursor += group.size();
            continue;
         }

         ++cursor;
      }

      return ordered;
   }
}
