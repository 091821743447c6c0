package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Prefix trie keyed by the keys of {@link TrieEntry} values.
 */
public class PrefixTrie {
	/**
	 * Root stands for the empty prefix.
	 */
	public Node   root;

	/**
	 * Prefix Trie data structure.
	 *
	 * @param values
	 *     The values used to fill the trie.
	 */
	public PrefixTrie(Collection<TrieEntry> values) {
		this.root = new Node();
		// A duplicate key replaces the earlier entry at the same node. An empty key stores its
		// entry on the root.
		for (TrieEntry entry : values) {
			Node node = this.root;
			for (char c : entry.getKey().toCharArray()) {
				if (!node.hasChild(c)) {
					node.addChild(c);
				}
				node = node.getChild(c);
			}
			node.setValue(entry);
		}
	}

	/**
	 * Checks whether a given string has an exact or partial match.
	 *
	 * @param word
	 *     the word to be checked; {@code null} counts as a possible match
	 *
	 * @return a {@link Matches} enum, indicating if the word has an exact, partial or no match.
	 */
	public Matches match(char[] word) {
		// Null is treated as a possible match, not as an error.
		if (word == null) return Matches.POSSIBLY;
		Node node = this.root;
		// An empty array stays at the root: EXACTLY only if an empty key was stored.
		for (char c : word) {
			if (!node.hasChild(c)) return Matches.IMPOSSIBLE;
			node = node.getChild(c);
		}

		// With key "cat": "ca" is POSSIBLY, "cat" is EXACTLY, "cx" is IMPOSSIBLE.
		if (node.hasValue()) {
			return Matches.EXACTLY;
		} else {
			return Matches.POSSIBLY;
		}
	}

	/**
	 * Retrieves a {@link TrieEntry} from this Trie
	 *
	 * @param word
	 *     The key of the {@link TrieEntry} that should be retrieved.
	 *
	 * @return The entry stored under the provided {@code word}, or null if there is none.
	 */
	public TrieEntry get(String word) {
		Node node = this.root;
		// word must be non-null, since toCharArray is called unguarded.
		for (char c : word.toCharArray()) {
			if (!node.hasChild(c)) return null;
			node = node.getChild(c);
		}

		// A prefix with no stored entry returns null, the same as a missing path.
		return node.getValue();
	}

	/**
	 * A node in the Trie-tree
	 */
	private class Node {
		/**
		 * Characters are compared by exact value, so case matters.
		 */
		public Map<Character, Node> children  = new HashMap<>();
		public TrieEntry            value;

		public final boolean hasChild(char c) {
			return this.children.containsKey(c);
		}

		public final Node getChild(char c) {
			return children.get(c);
		}

		public final void addChild(char c) {
			children.put(c, new Node());
		}

		public final boolean hasValue() {
			return this.value != null;
		}

		public final TrieEntry getValue() {
			return this.value;
		}

		public final void setValue(TrieEntry value) {
			this.value = value;
		}
	}

	/**
	 * Result of matching a word against the trie.
	 */
	public enum Matches {
		EXACTLY,
		POSSIBLY,
		IMPOSSIBLE;

		public boolean isExact() {
			return this == EXACTLY;
		}

		public boolean isImpossible() {
			return this == IMPOSSIBLE;
		}
	}
}
