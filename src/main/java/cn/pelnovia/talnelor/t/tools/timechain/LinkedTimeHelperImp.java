/*
 * Keeps time blocks in a linked chain covering MIN_TIME up to the Type's max, starting from one
 * block that spans it all. Inserting a block trims or splits the blocks it overlaps and drops
 * those it covers; deleting a block hands its span to a neighbour. After each change, neighbouring
 * blocks merge when check returns true. list and size read a cached copy that is rebuilt only
 * after a change.
 */
package cn.pelnovia.talnelor.t.tools.timechain;

import java.util.ArrayList;
import java.util.List;

public class LinkedTimeHelperImp extends LinkedBase<TimeLinked>
        implements LinkedTimeHelper<TimeLinked>, LinkedTimeHelper.Initer<TimeLinked> {

    public static final int MIN_TIME = 0;
    /**
     * Both insert and del throw until init has stored a full-range first block.
     */
    private boolean isInit = false;
    /**
     * Set by insert, delete and init so list() and size() rebuild the cached list lazily.
     */
    private boolean isChange = false;
    /**
     * Its max bounds the end of every block in the chain.
     */
    private final Type mT;
    private List<TimeLinked> nodes = null;

    protected LinkedTimeHelperImp(Type type) {
        mT = type;
        nodes = new ArrayList<>();
    }

    public static Initer<TimeLinked> newInstance(Type type) {
        return new LinkedTimeHelperImp(type);
    }


    @Override
    protected boolean del(Node<TimeLinked> node, TimeLinked linked) {
        if (!isInit) {
            throw new IllegalArgumentException("the helper not init");
        }
        // An out-of-range or empty block cannot be in the chain, so delete reports false instead
        // of throwing as insert does.
        if (linked.start() < MIN_TIME
                || linked.end() > mT.max()
                || linked.start() >= linked.end()) {
            return false;
        }
        if (node == null) {
            return false;
        }
        // Only a block with exactly the same start and end is removed; a partial overlap deletes
        // nothing.
        Node<TimeLinked> delNode = findNode(node, linked);
        if (delNode != null) {
            Node<TimeLinked> lastNode = delNode.last;
            Node<TimeLinked> nextNode = delNode.next;
            // Unlinking the only block empties the chain, because the head's next becomes null.
            delNode(delNode);
            isChange = true;
            if (nextNode != null) {
                // Removing the first block lets the next one start at MIN_TIME; clearing lastNode
                // keeps the merge step below away from the head's null entity.
                if (lastNode == headNode) {
                    nextNode.entity.setStart(MIN_TIME);
                    lastNode = null;
                } else {
                    // Otherwise the previous block grows over the gap. With a max of 24, deleting
                    // [5,10) from [0,5),[5,10),[10,24) gives [0,10),[10,24).
                    lastNode.entity.setEnd(nextNode.entity.start());
                }
            } else if (lastNode != headNode) {
                // A last block leaves its gap to the block before it, up to the max.
                lastNode.entity.setEnd(mT.max());
            }
            if (lastNode != null && nextNode != null) {
                // The two blocks that now touch merge into the earlier one when check returns
                // true.
                if (lastNode.entity.check(nextNode.entity)) {
                    lastNode.entity.setEnd(nextNode.entity.end());
                    delNode(nextNode);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean insert(Node<TimeLinked> node, TimeLinked linked) {
        if (!isInit) {
            throw new IllegalArgumentException("the helper not init");
        }
        if (linked.start() < MIN_TIME
                || linked.end() > mT.max()
                || linked.start() >= linked.end()) {
            throw new IllegalArgumentException("the linked info 's time error__"
                    + linked.toString());
        }
        isChange = true;
        // A block spanning the full range replaces the whole chain through init, after the old
        // first node is detached from the head.
        if (checkMax(linked)) {
            if (node != null) {
                node.last = null;
            }
            init(linked);
            return true;
        } else {
            // Finds the blocks holding the new start and the new end; because ends are exclusive,
            // an end equal to max matches no block and gives null.
            Node<TimeLinked> start = find(node, linked.start());
            Node<TimeLinked> end = find(start, linked.end());
            return insert(start, new Node(linked), end);
        }
    }


    /**
     * 将新节点插入到last与next之间，并与相邻可合并的节点合并
     */
    private boolean insert(Node<TimeLinked> last, Node<TimeLinked> mNew, Node<TimeLinked> next) {
        if (next == null) {
            mNew.entity.setEnd(mT.max());
        }
        Node<TimeLinked> lastNode;
        // When start and end fall in one block and the new start is later, the block is split: a
        // clone is inserted before it, keeping the part before the new block, and the original
        // keeps the part after. Inserting [5,10) into [0,24) gives [0,5),[5,10),[10,24) before
        // merging.
        if (next == last && mNew.entity.start() > last.entity.start()) {
            lastNode = new Node<>((TimeLinked) next.entity.clone());
            connectionLinked(next.last, lastNode, next);
        } else {
            lastNode = last;
        }
        // If the new block starts where lastNode starts, lastNode is wholly covered, so the node
        // before it (possibly the head) becomes the left neighbour; otherwise lastNode is cut to
        // end at the new start.
        if (lastNode.entity.start() == mNew.entity.start()) {
            lastNode = lastNode.last;
        } else {
            lastNode.entity.setEnd(mNew.entity.start());
        }
        if (next != null) {
            next.entity.setStart(mNew.entity.end());
        }
        // Linking lastNode straight to next drops every block in between. Inserting [3,12) into
        // [0,5),[5,10),[10,24) leaves [0,3),[3,12),[12,24) before merging.
        connectionLinked(lastNode, mNew, next);
        // checkNode skips the head, whose entity is null, so the new block merges only with real
        // neighbours that check accepts.
        if (checkNode(lastNode, mNew)) {
            mNew.entity.setStart(lastNode.entity.start());
            delNode(lastNode);
        }
        if (checkNode(next, mNew)) {
            mNew.entity.setEnd(next.entity.end());
            delNode(next);
        }
        return true;
    }

    private boolean checkNode(Node<TimeLinked> node, Node<TimeLinked> mNew) {
        return node != null && node.entity != null && mNew.entity.check(node.entity);
    }

    private void delNode(Node<TimeLinked> delNode) {
        if (delNode.last != null) {
            delNode.last.next = delNode.next;
        }
        if (delNode.next != null) {
            delNode.next.last = delNode.last;
        }
        delNode.last = null;
        delNode.next = null;
    }


    /**
     * 找出包含index时间的节点
     */
    private Node<TimeLinked> find(Node<TimeLinked> node, int index) {
        // Blocks are half-open: index matches when start <= index < end, so in [0,5),[5,24) index
        // 5 finds the second block.
        while (node != null) {
            if (index >= node.entity.start() && index < node.entity.end()) {
                return node;
            } else {
                node = node.next;
            }
        }
        return null;
    }

    /**
     * 检查当前timeLinked是不是一个默认linkedNode
     *
     * @param timeLinked
     * @return
     */
    private boolean checkMax(TimeLinked timeLinked) {
        return (timeLinked.end() == mT.max() && timeLinked.start() == MIN_TIME);
    }

    /**
     * 找出准确的block
     *
     * @param node
     * @param timeLinked
     * @return
     */
    private Node<TimeLinked> findNode(Node<TimeLinked> node, TimeLinked timeLinked) {
        while (node != null) {
            if (node.entity.start() == timeLinked.start()
                    && node.entity.end() == timeLinked.end()) {
                return node;
            }
            node = node.next;
        }
        return null;
    }


    /**
     * 将两个linked连接
     *
     * @param last
     * @param mNew
     * @param next
     */
    private void connectionLinked(Node<TimeLinked> last,
                                  Node<TimeLinked> mNew, Node<TimeLinked> next) {
        mNew.last = last;
        mNew.next = next;
        last.next = mNew;
        if (next != null) {
            next.last = mNew;
        }
    }

    /**
     * @param sourceNode  被取代节点
     * @param replaceNode 取代节点
     */
    private void replace(Node<TimeLinked> sourceNode, Node<TimeLinked> replaceNode) {
        replaceNode.last = sourceNode.last;
        replaceNode.next = sourceNode.next;
        sourceNode.last.next = replaceNode;
        sourceNode.next.last = replaceNode;
        sourceNode.last = null;
        sourceNode.next = null;
    }


    @Override
    public LinkedTimeHelper<TimeLinked> init(TimeLinked min) {
        // Only a block spanning MIN_TIME to max is accepted; it becomes the only node in the
        // chain.
        if (min == null || !checkMax(min)) {
            throw new IllegalArgumentException("the helper not init");
        }
        reset(new Node<>(min));
        isInit = true;
        isChange = true;
        return this;
    }

    @Override
    public void resetList() {
        // The list is rebuilt only after insert, delete or init, and the same list object is refilled, so
        // callers holding it see each rebuild.
        if (isChange) {
            nodes.clear();
            Node<TimeLinked> node = headNode.next;
            while (node != null) {
                nodes.add(node.entity);
                node = node.next;
            }
            isChange = false;
        }
    }

    @Override
    public List<TimeLinked> list() {
        resetList();
        return nodes;
    }

    @Override
    public int size() {
        resetList();
        return nodes.size();
    }

    public enum Type {
        /**
         * The maximum values are 1440, 24 and 86400; every block end must stay at or below the
         * chosen one.
         */
        M(24 * 60), H(24), S(86400);

        Type(int max) {
            this.max = max;
        }

        private int max;

        public int max() {
            return max;
        }
    }

}
