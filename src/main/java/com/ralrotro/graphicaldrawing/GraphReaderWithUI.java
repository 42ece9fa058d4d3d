package com.ralrotro.graphicaldrawing;

import com.ralrotro.drawing.TSConnector;
import com.ralrotro.drawing.TSConnectorLabel;
import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.drawing.TSEdgeLabel;
import com.ralrotro.drawing.TSNodeLabel;
import com.ralrotro.drawing.TSPNode;
import com.ralrotro.drawing.DrawingGraphReader;
import com.ralrotro.drawing.complexity.TSNestingManager;
import com.ralrotro.drawing.geometry.TSPoint;
import com.ralrotro.drawing.geometry.TSSize;
import com.ralrotro.graph.TSEdge;
import com.ralrotro.graph.TSGraph;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSGraphObjectTable;
import com.ralrotro.graph.TSNode;
import com.ralrotro.graphicaldrawing.complexity.TSEExpandedNodeExtension;
import com.ralrotro.graphicaldrawing.ui.TSENodeUI;
import com.ralrotro.util.TSLicenseRuntimeException;
import com.ralrotro.util.TSProperty;
import com.ralrotro.util.TSSystem;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;

/**
 * The GraphReaderWithUI reads graph objects and their UIs
 * from a TEG stream.
 *
 */
class GraphReaderWithUI extends DrawingGraphReader {

    /**
     * Initializes the new GraphReaderWithUI with the specified stream for
     * reading.
     *
     * @param reader  the reader to be used for reading
     */
    public GraphReaderWithUI(Reader reader) {
        super(reader);
    }

    /**
     * Read contents of the graph, given the table for object read
     * from the stream.  This method is overriden to read additional
     * information regarding URL and UI.
     */
    protected TSGraph readGraph(TSGraphObjectTable objectTable) throws IOException {
        TSEGraph graph = (TSEGraph)super.readGraph(objectTable);
        applyURL(graph);

        // read graph UI, if exists
        readObjectUI(objectTable, graph);

        return graph;
    }


    /**
     * Reads the node for the given object table and the node's id
     * retrieved from the recently read block.  This version of readNode
     * has been overridden to read a TSENode.
     *
     * @param objectTable TSGraphObjectTable read from the stream.
     * @param id  the Id of the node to read.
     * @return parsed TSENode
     */
    protected TSNode readNode(TSGraphObjectTable objectTable, int id) throws IOException {
        TSENode enode = (TSENode)super.readNode(objectTable, id);
        applyURL(enode);
        // read the resizability before the UI is set
        if (getString().equals("resize"))
        {
            enode.setResizability(getInt());
        }
        else
        {
            pushBack();
        }

        // if the resizability does not match the default resizability,
        // apply the size read from the stream with the resizability
        // temporarily cleared
        if (enode.getDefaultResizability() != 0 &&
            enode.getDefaultResizability() != enode.getResizability())
        {
            int sizeType = enode.getResizability();
            enode.setResizability(0);
            enode.setLocalSizeInternal(localSize);
            enode.setResizability(sizeType);
        }

        readObjectUI(objectTable, enode);
        return enode;
    }


    /**
     * Reads a TSEConnector from the stream.
     *
     * @param node the node from which to create the connector.
     * @return the new connector.
     */
    protected TSConnector readConnector(TSGraphObjectTable objectTable,
                                        TSDNode node, long id)
    throws IOException {
        TSEConnector eConn = (TSEConnector)super.readConnector(objectTable, node, id);
        applyURL(eConn);
        readObjectUI(objectTable, eConn);

        // determine the width
        if (getString().equals("width")) {
            eConn.setLocalSize(getDouble(), eConn.getLocalHeight());
        } else {
            if (isLegacyFormat()) {
                    eConn.setLocalSize(5.0, eConn.getLocalHeight());
            }

            pushBack();
        }

        // determine the height
        if (getString().equals("height"))
        {
            eConn.setLocalSize(eConn.getLocalWidth(), getDouble());
        } else {
            if (isLegacyFormat()) {
                eConn.setLocalSize(eConn.getLocalWidth(), 5.0);
            }

            pushBack();
        }

        return eConn;
    }


    /**
     * Reads the node label for the given object table, the parent node and the
     * id from the recently read block. This version of
     * readNodeLabel has been overridden to read a TSENodeLabel.
     *
     * @param objectTable TSGraphObjectTable read from the stream.
     * @param parent      the parent of the node label.
     * @param id          the id associated with the node label.
     * @return the created TSENodeLabel.
     */
    protected TSNodeLabel readNodeLabel(TSGraphObjectTable objectTable,
    		TSDNode parent, long id) throws IOException {
        TSENodeLabel eLabel = (TSENodeLabel)super.readNodeLabel(objectTable, parent, id);
        applyURL(eLabel);

        // read the resizability before the UI is set
        if (getString().equals("resize"))
        {
            eLabel.setResizability(getInt());
        }
        else
        {
            pushBack();
        }

        // if the resizability does not match the default resizability,
        // apply the size read from the stream with the resizability
        // temporarily cleared
        if (eLabel.getDefaultResizability() != 0 &&
            eLabel.getDefaultResizability() != eLabel.getResizability())
        {
            int sizeType = eLabel.getResizability();
            eLabel.setResizability(0);
            eLabel.setLocalSize(localSize);
            eLabel.setResizability(sizeType);
        }

        readObjectUI(objectTable, eLabel);
        return eLabel;
    }


    /**
     * Reads the edge label for the given object table, the parent edge and the
     * id from the recently read block. This version of
     * readEdgeLabel has been overridden to read a TSEEdgeLabel.
     *
     * @param objectTable TSGraphObjectTable read from the stream.
     * @param parent      the parent of the edge label.
     * @param id          the id associated with the edge label.
     * @return the created TSEEdgeLabel.
     */
    protected TSEdgeLabel readEdgeLabel(TSGraphObjectTable objectTable,
                                        TSDEdge parent, long id)
    throws IOException {
        TSEEdgeLabel eLabel = (TSEEdgeLabel)super.readEdgeLabel(objectTable, parent, id);
        applyURL(eLabel);

        // read the resizability before the UI is set
        if (getString().equals("resize"))
        {
            eLabel.setResizability(getInt());
        }
        else
        {
            pushBack();
        }

        // if the resizability does not match the default resizability,
        // apply the size read from the stream with the resizability
        // temporarily cleared
        if (eLabel.getDefaultResizability() != 0 &&
            eLabel.getDefaultResizability() != eLabel.getResizability())
        {
            int sizeType = eLabel.getResizability();
            eLabel.setResizability(0);
            eLabel.setLocalSize(localSize);
            eLabel.setResizability(sizeType);
        }

        readObjectUI(objectTable, eLabel);
        return eLabel;
    }

    /**
     * Reads the connector label for the given object table, the parent
     * connector and the id from the recently read block. This version of
     * readConnectorLabel has been overridden to read a TSEConnectorLabel.
     *
     * @param objectTable TSGraphObjectTable read from the stream.
     * @param parent      the parent of the connector label.
     * @param id          the id associated with the connector label.
     * @return the created TSEConnectorLabel.
     */
    protected TSConnectorLabel readConnectorLabel(TSGraphObjectTable objectTable,
    		TSConnector parent, long id)
    throws IOException {
        TSEConnectorLabel eLabel = (TSEConnectorLabel)super.readConnectorLabel(objectTable, parent, id);
        applyURL(eLabel);

        // read the resizability before the UI is set
        if (getString().equals("resize"))
        {
            eLabel.setResizability(getInt());
        }
        else
        {
            pushBack();
        }

        // apply the size read from the stream if the resizability
        // does not match the default resizability
        if (eLabel.getDefaultResizability() != 0 &&
            eLabel.getDefaultResizability() != eLabel.getResizability())
        {
            eLabel.setLocalSize(localSize);
        }

        readObjectUI(objectTable, eLabel);
        return eLabel;
    }


    /**
     * Reads a TSEEdge from the stream.
     *
     * @param objectTable the graph objects that have been read already.
     * @param id            the ID of the new edge.
     * @return the new edge.
     */
    protected TSEdge readEdge(TSGraphObjectTable objectTable, int id)
    throws IOException
    {
        TSEEdge edge = (TSEEdge)super.readEdge(objectTable, id);
        applyURL(edge);
        readObjectUI(objectTable, edge);
        return edge;
    }

    /**
     * Reads a TSEPNode from the stream.
     *
     * @param objectTable the graph objects that have been read already.
     * @param edge            edge to which this pnode belongs.
     * @return the new pnode.
     */
    protected TSPNode readPNode(TSGraphObjectTable objectTable, TSDEdge edge)
    throws IOException
    {
        TSEPNode enode = (TSEPNode)super.readPNode(objectTable, edge);
        // detect UI
        if (!getString().equals("ui"))
        {
            pushBack();
        }
        else
        {
            // skip ui text block for pnode
            parseAwayBlock();
        }
        return enode;
    }

    /**
     * Reads the UI from the stream.  If the string representing the UI cannot
     * be converted to an UI object, the exception is reported and the rest
     * of the UI block is skipped.
     * @param go the graph object to read the UI for.
     */
    protected void readObjectUI(TSGraphObjectTable objectTable,
                                TSGraphObject go) throws IOException {
        if(go == null) throw newIOException("Null Graph Object");
        if (!getString().equals("ui")){
            pushBack();
        }
        else
        {
            boolean error = true;
            TSESolidObject esobj = null;
            // remember whether the 0x1000000 resizability flag was set
            // before it is set while the UI is applied
            boolean flagWasSet = false;
            parseOpenBracket();
            //parse "name" string
            parseInputString("name");
            //extract UI name
            String ui_class_name = getString();
            try
            {
                // name check in case the UI names have changed
                //
                // convert "NodeLabel" to "Label"
                ui_class_name =
                    TSSystem.replace(ui_class_name, "NodeLabel", "Label");
                // convert "EdgeLabel" to "Label"
                ui_class_name =
                    TSSystem.replace(ui_class_name, "EdgeLabel", "Label");
                // convert "com.ralrotro.editorx" to "com.ralrotro.graphicaldrawing"
                ui_class_name =
                    TSSystem.replace(ui_class_name, "com.ralrotro.editorx",
                                    "com.ralrotro.graphicaldrawing");
                // convert "com.ralrotro.editor" to "com.ralrotro.graphicaldrawing"
                ui_class_name =
                    TSSystem.replace(ui_class_name, "com.ralrotro.editor",
                                    "com.ralrotro.graphicaldrawing");
                // convert "editor.ui" to "comprehensive.ui"
                ui_class_name =
                    TSSystem.replace(ui_class_name, "editor.ui", "comprehensive.ui");

                // convert component that requires javax to have swing in
                // package name
                if (ui_class_name.indexOf("TSEJComponent") != -1)
                    ui_class_name =
                        TSSystem.replace(ui_class_name,
                                        "com.ralrotro.graphicaldrawing.ui",
                                        "com.ralrotro.graphicaldrawing.ui.swing");

                TSEObjectUI obj = null;
                try{
                    obj = (TSEObjectUI)Class.forName(ui_class_name).newInstance();
                }catch (Exception ce){
                    throw newIOException("Expected TSEObjectUI, not " + ui_class_name);
                }


                TSEObject eobj = (TSEObject)go;

                if(eobj instanceof TSESolidObject){

                    esobj = (TSESolidObject)eobj;
                    flagWasSet = (esobj.getResizability() & 0x1000000) != 0;
                    esobj.setResizability(
                        esobj.getResizability() | 0x1000000);
                }
                eobj.setUI(obj);

                // read extra information about UI
                String flagName = getString();
                while (!flagName.equals("}"))
                {
                    parseAwayChar();
                    // read original UI here
                    if (flagName.equals("originalUI"))
                    {
                        if (eobj instanceof TSENode)
                            ((TSENode)eobj).setOriginalUI(readNodeUI());
                        else
                            // skip the block
                            parseAwayBlock();
                    }
                    else
                    {
                        // set a regular property
                        String flagValue = getLine();
                        obj.setProperty(new TSProperty(flagName, flagValue));
                    }

                    flagName = getString();
                }
                error = false;
            }
            catch (Exception e)
            {
                TSSystem.printException(e, 2);
                if (error)
                {
                    parseAwayOpenBlock();
                }
            }
            finally
            {
                // restore the flag if it was not set originally
                if(esobj!=null){
                    if(!flagWasSet){
                        esobj.setResizability(
                            esobj.getResizability() & 0xfeffffff);
                    }
                }
            }
        }
    }


	/**
     * Reads the TEG for the UI given a TEG stream.
     *
     * @return The TEG UI created from the stream.  If the UI cannot be created,
     *         returns null.
     */
    protected TSENodeUI readNodeUI()
    throws IOException
    {
        boolean error = true;

        // create UI object
        TSENodeUI ui = null;

        // read the header for the UI
        parseOpenBracket();
        parseInputString("name");
        String ui_class_name = getString();
        try{
            try{
                ui = (TSENodeUI) Class.forName(ui_class_name).newInstance();
            }catch (Exception ce){
                throw newIOException("Expected TSENodeUI, not " + ui_class_name);
            }
            // read extra information about UI
            String flagName = getString();
            while (!flagName.equals("}"))
            {
                parseAwayChar();
                String flagValue = getLine();
                ui.setProperty(new TSProperty(flagName, flagValue));
                flagName = getString();
            }

            error = false;
        }
        catch (Exception e)
        {
            TSSystem.printException(e, 2);
            if (error)
            {
                parseAwayOpenBlock();
            }
        }

        return ui;
    }

    /**
     * Read "nestedGraph" and "preExpand..." fields for a node.
     * @param objectTable    TSGraphObjectTable read from the stream.
     */
    protected void readExpandState(TSGraphObjectTable objectTable) throws IOException{
        try{
            parseInputString("nestedGraph");
            long gid = getInt();

            parseInputString("preExpandWidth");
            double width = getDouble();

            parseInputString("preExpandHeight");
            double height = getDouble();

            if (getString().equals("preExpandResizability"))
                getInt();

            else
            {
                pushBack();
            }

            parseInputString("preExpandOriginalWidth");
            double originalWidth = getDouble();

            parseInputString("preExpandOriginalHeight");
            double originalHeight = getDouble();

            int resize = 0;
            if(getString().equals("preExpandResize")) {
                resize = getInt();
            }else pushBack();


            // Get the node associated with the expanded graph
            TSENode node = (TSENode) ((TSEGraph) objectTable.get(gid)).getParent();

            // Save the old center of the node, since it goes back there
            // when expanded
            TSPoint lc = new TSPoint(node.getLocalCenter());

            // Expand the node
            TSNestingManager.expand(node);

            // Restore the old position
            node.setLocalCenter(lc);

            TSEExpandedNodeExtension extension = (TSEExpandedNodeExtension)
                                                      node.getChildGraphForestEdge().
                                                      getExpandedNodeExtension();

            extension.setPreExpandSize(new TSSize(width, height));

            extension.setPreExpandOriginalSize(new TSSize(originalWidth, originalHeight));
            extension.setPreExpandResizability(resize);
        }
        catch(TSLicenseRuntimeException e)
        {
            // the expand state is ignored
        }
        catch(Exception e){
            throw new IOException();
        }

    }

	private void applyURL(TSEObject ego){
		URL url = urlTable.get(ego);
		if(url!=null) ego.setURL(url);
	}
}
