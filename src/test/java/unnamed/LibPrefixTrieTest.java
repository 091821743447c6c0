/*
 * Unit test of PrefixTrie: match tells whether the characters spell a stored key, begin one or fit
 * none, and get returns only whole keys.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import org.junit.Test;

public class LibPrefixTrieTest {
    @Test
    public void matchesExactPartialAndImpossibleWords() {
        // Entries are given as lambdas that return their key.
        PrefixTrie trie = new PrefixTrie(Arrays.<TrieEntry>asList(() -> "cat", () -> "car"));
        assertEquals(PrefixTrie.Matches.EXACTLY, trie.match("cat".toCharArray()));
        assertEquals(PrefixTrie.Matches.POSSIBLY, trie.match("ca".toCharArray()));
        assertEquals(PrefixTrie.Matches.IMPOSSIBLE, trie.match("cx".toCharArray()));
        assertEquals("car", trie.get("car").getKey());
        // "ca" is only a prefix, so get finds nothing.
        assertNull(trie.get("ca"));
    }
}
