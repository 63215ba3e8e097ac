/*
 * Works on NativeViewLight trees. flatten gathers every node into one list, and appendTree writes
 * one text line per node, using box-drawing connectors that show the nesting.
 */
package tree

import java.util.LinkedList

fun NativeViewLight.flatten(): LinkedList<NativeViewLight> {
    val nodeList = LinkedList<NativeViewLight>()
    collectNodes(this, nodeList)
    return nodeList
}

fun collectNodes(node: NativeViewLight, list: LinkedList<NativeViewLight>) {
    // addFirst puts each node ahead of those gathered before it, so the list is in reverse
    // preorder with the root last.
    list.addFirst(node)
    for (item in node.children) collectNodes(item, list)
}

fun appendNode(node: NativeViewLight, builder: StringBuilder, linePrefix: String, childrenPrefix: String) {
    builder.append(linePrefix).append("id=").append(node.id).append(" pos=").append(node.pos).append(',').append(node.depth).append(';').append(node.x).append(',').append(node.y).append('\n')
    node.children.forEachIndexed { index, value ->
        val isLast = index == node.children.size - 1
        // The last child gets a corner connector and a blank continuation; the others get a tee
        // and a vertical bar.
        appendNode(value, builder, childrenPrefix + if (isLast) "└── " else "├── ", childrenPrefix + if (isLast) "    " else "│   ")
    }
}

fun appendTree(node: NativeViewLight, builder: StringBuilder, linePrefix: String, childrenPrefix: String) {
    appendNode(node, builder, linePrefix, childrenPrefix)
}
