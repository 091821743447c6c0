package unnamed;

/**
 * A value stored in a PrefixTrie under its key.
 */
public interface TrieEntry {
    String getKey();
}
