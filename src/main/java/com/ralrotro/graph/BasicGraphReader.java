package com.ralrotro.graph;

import com.ralrotro.drawing.geometry.TSPoint;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a graph from a TEG stream. Tokens are split by white space.
 */
public class BasicGraphReader {

    /**
     * The URLs read from the stream, by the object they belong to.
     */
    public Map<TSGraphObject, URL> urlTable = new HashMap<TSGraphObject, URL>();

    private final Reader reader;
    private String text;
    private int position;
    private int tokenStart;
    private TSGraph graph;

    /**
     * Creates a reader of the given stream.
     *
     * @param reader  the stream.
     */
    public BasicGraphReader(Reader reader) {
        this.reader = reader;
    }

    /**
     * Fills the given graph from the stream, then applies the expand
     * states that follow it.
     *
     * @param graph  the graph to fill.
     */
    public void read(TSGraph graph) throws IOException {
        TSGraphObjectTable table = new TSGraphObjectTable();
        parseInputString("graph");
        readGraphBlock(table, graph);
        while (!atEnd()) {
            parseInputString("expandState");
            parseOpenBracket();
            readExpandState(table);
            parseInputString("}");
        }
    }

    /**
     * Reads a graph block, brackets included, into the given graph.
     *
     * @param table  the objects read so far.
     * @param graph  the graph to fill.
     */
    protected void readGraphBlock(TSGraphObjectTable table, TSGraph graph) throws IOException {
        TSGraph outerGraph = this.graph;
        this.graph = graph;
        parseOpenBracket();
        readGraph(table);
        parseInputString("}");
        this.graph = outerGraph;
    }

    /**
     * Reads the id, URL, nodes and edges of the graph being read.
     *
     * @param table  the objects read so far.
     * @return the graph.
     */
    protected TSGraph readGraph(TSGraphObjectTable table) throws IOException {
        TSGraph graph = this.graph;
        parseInputString("id");
        table.put(getInt(), graph);
        readURL(graph);
        while (true) {
            String keyword = getString();
            if (keyword.equals("node")) {
                readContents(table, readNode(table, readId()));
            } else if (keyword.equals("edge")) {
                readContents(table, readEdge(table, readId()));
            } else {
                pushBack();
                return graph;
            }
        }
    }

    /**
     * Reads a node of the graph being read, up to its size.
     *
     * @param table  the objects read so far.
     * @param id     the id of the node.
     * @return the new node.
     */
    protected TSNode readNode(TSGraphObjectTable table, int id) throws IOException {
        TSNode node = graph.addNode();
        readHeader(table, node, id);
        readSize(node);
        return node;
    }

    /**
     * Reads an edge of the graph being read, up to its target.
     *
     * @param table  the objects read so far.
     * @param id     the id of the edge.
     * @return the new edge.
     */
    protected TSEdge readEdge(TSGraphObjectTable table, int id) throws IOException {
        TSEdge edge = graph.addEdge();
        table.put(id, edge);
        readURL(edge);
        edge.sourceNode = readNodeReference(table, "source");
        edge.targetNode = readNodeReference(table, "target");
        return edge;
    }

    /**
     * Reads an expand state block up to its closing bracket. This version
     * skips it.
     *
     * @param table  the objects read so far.
     */
    protected void readExpandState(TSGraphObjectTable table) throws IOException {
        parseAwayOpenBlock();
        pushBack();
    }

    /**
     * Reads the blocks inside an object up to its closing bracket.
     *
     * @param table   the objects read so far.
     * @param parent  the object.
     */
    protected void readContents(TSGraphObjectTable table, TSGraphObject parent) throws IOException {
        for (String keyword = getString(); !keyword.equals("}"); keyword = getString()) {
            if (!readContent(table, parent, keyword)) {
                throw newIOException("Unexpected " + keyword);
            }
        }
    }

    /**
     * Reads the block that a keyword starts inside an object. This version
     * knows no such block.
     *
     * @param table    the objects read so far.
     * @param parent   the object.
     * @param keyword  the keyword read.
     * @return false if the keyword does not belong in the object.
     */
    protected boolean readContent(TSGraphObjectTable table, TSGraphObject parent, String keyword)
        throws IOException {
        return false;
    }

    /**
     * Reads the opening bracket and the id of a block.
     *
     * @return the id.
     */
    protected int readId() throws IOException {
        parseOpenBracket();
        parseInputString("id");
        return getInt();
    }

    /**
     * Records an object under its id, then reads its URL, if any, and its center.
     *
     * @param table   the objects read so far.
     * @param object  the object.
     * @param id      its id.
     */
    protected void readHeader(TSGraphObjectTable table, TSGraphObject object, long id)
        throws IOException {
        table.put(id, object);
        readURL(object);
        readCenter(object);
    }

    /**
     * Reads the center of an object.
     *
     * @param object  the object.
     */
    protected void readCenter(TSGraphObject object) throws IOException {
        parseInputString("center");
        object.setLocalCenter(new TSPoint(getDouble(), getDouble()));
    }

    /**
     * Reads the size of an object.
     *
     * @param object  the object.
     */
    protected void readSize(TSGraphObject object) throws IOException {
        parseInputString("size");
        object.setLocalSize(getDouble(), getDouble());
    }

    private void readURL(TSGraphObject object) throws IOException {
        if (getString().equals("url")) {
            urlTable.put(object, new URL(getString()));
        } else {
            pushBack();
        }
    }

    private TSNode readNodeReference(TSGraphObjectTable table, String keyword) throws IOException {
        parseInputString(keyword);
        int id = getInt();
        TSGraphObject node = table.get(id);
        if (!(node instanceof TSNode)) {
            throw newIOException("No node with id " + id);
        }
        return (TSNode) node;
    }

    /**
     * @return the next token.
     */
    protected String getString() throws IOException {
        if (atEnd()) {
            throw newIOException("Unexpected end of stream");
        }
        tokenStart = position;
        while (position < text.length() && !Character.isWhitespace(text.charAt(position))) {
            position++;
        }
        return text.substring(tokenStart, position);
    }

    /**
     * Makes the last token read the next one again.
     */
    protected void pushBack() {
        position = tokenStart;
    }

    /**
     * @return the next token, as an integer.
     */
    protected int getInt() throws IOException {
        String token = getString();
        try {
            return Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw newIOException("Expected an integer, not " + token);
        }
    }

    /**
     * @return the next token, as a number.
     */
    protected double getDouble() throws IOException {
        String token = getString();
        try {
            return Double.parseDouble(token);
        } catch (NumberFormatException e) {
            throw newIOException("Expected a number, not " + token);
        }
    }

    /**
     * @return the rest of the current line, trimmed.
     */
    protected String getLine() {
        int end = text.indexOf('\n', position);
        if (end < 0) {
            end = text.length();
        }
        String line = text.substring(position, end).trim();
        position = Math.min(end + 1, text.length());
        return line;
    }

    /**
     * Reads an opening bracket.
     */
    protected void parseOpenBracket() throws IOException {
        parseInputString("{");
    }

    /**
     * Reads the given token.
     *
     * @param expected  the token that must come next.
     */
    protected void parseInputString(String expected) throws IOException {
        String token = getString();
        if (!token.equals(expected)) {
            throw newIOException("Expected " + expected + ", not " + token);
        }
    }

    /**
     * Skips one character.
     */
    protected void parseAwayChar() {
        if (position < text.length()) {
            position++;
        }
    }

    /**
     * Skips a block, brackets included.
     */
    protected void parseAwayBlock() throws IOException {
        parseOpenBracket();
        parseAwayOpenBlock();
    }

    /**
     * Skips to the bracket that closes a block already opened.
     */
    protected void parseAwayOpenBlock() throws IOException {
        int depth = 1;
        while (depth > 0) {
            String token = getString();
            if (token.equals("{")) {
                depth++;
            } else if (token.equals("}")) {
                depth--;
            }
        }
    }

    /**
     * Makes the exception for a fault in the stream.
     *
     * @param message  what is wrong.
     * @return the exception, naming the current line.
     */
    protected IOException newIOException(String message) {
        int line = 1;
        for (int i = 0; i < position; i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return new IOException(message + " at line " + line);
    }

    private boolean atEnd() throws IOException {
        if (text == null) {
            StringWriter writer = new StringWriter();
            reader.transferTo(writer);
            text = writer.toString();
        }
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
        return position >= text.length();
    }
}
