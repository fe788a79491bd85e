/*
 * Acts as the sentinel head of a circular list of LinkedListNode objects. The list is empty when
 * the head's next is the head itself, and both walks below start at getNext() and stop on
 * returning to the head. The head reports no previous node, is never removed, and throws if
 * remove() is called.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public class ListHead extends LinkedListNode {
   @Override
   public boolean isRemoved() {
      return false;
   }

   @Override
   @Nullable
   public LinkedListNode getPrevious() {
      return null;
   }

   public final boolean isEmpty() {
      return this.getNext() == this;
   }

   @Override
   public final boolean remove() {
      throw new IllegalStateException("head cannot be removed".toString());
   }

   /**
    * Gives each node, and finally the head, the predecessor and successor seen in this walk. For
    * the head, those are the last node reached and the first node.
    */
   public final void reorderLinks() {
      LinkedListNode prev = (LinkedListNode)this.getNext();
      LinkedListNode next;

      LinkedListNode cur = prev;
      LinkedListNode last = this;

      while(!Intrinsics.areEqual(cur, this)) {
       next = cur.nextNode();  // 获取下一个节点
       cur.validateNode(last, next);
       last = cur;  // 更新前一个节点
       cur = next;          // 移动到下一个节点
      }

      LinkedListNode next1 = (LinkedListNode)this.getNext();
      this.validateNode(last, next1);
   }

   public final void forEachNode(Function1 block) {
      // 从头部节点开始
      LinkedListNode start = (LinkedListNode)this.getNext();

      // 开始进行链表迭代
      LinkedListNode it = start;

      while(!Intrinsics.areEqual(it, this)) {
         Intrinsics.reifiedOperationMarker(3, "T");
         // 检查节点是否是 Node 类型
         if(it instanceof LinkedListNode){
            block.invoke(it);
         }
         it = it.nextNode();  // 移动到下一个节点
      }
   }
}
