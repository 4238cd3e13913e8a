/*
 * Builds a Node tree by walking XmlPullParser events with a stack of open elements. A start tag
 * creates a node with its attributes and attaches it to the element on top of the stack, or makes
 * it the root if the stack is empty. An end tag pops that node off the stack.
 */
package com.belravel.common.android.xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Parses XML documents into {@link Node} trees.
 */
public class NodeFactory
{
	/**
	 * Returns the document's root element, or an empty node when the bytes are empty or not XML.
	 */
	public static Node nodeFromBytes(byte[] bytes)
	{
		Node root = null;
		if (bytes == null || bytes.length == 0) return new Node();
		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new ByteArrayInputStream(bytes), null);
			Deque<Node> stack = new ArrayDeque<>();
			StringBuilder text = new StringBuilder();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
			{
				if (event == XmlPullParser.START_TAG)
				{
					Node node = new Node(parser.getName());
					for (int i = 0; i < parser.getAttributeCount(); i++)
					{
						node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					if (stack.isEmpty()) root = node;
					else stack.peek().children.add(node);
					stack.push(node);
					// The text buffer is cleared at every start and end tag, and text and CDATA
					// pieces are appended together in between. At an end tag, only a node with no
					// children gets the buffer, trimmed, as its text.
					text.setLength(0);
				}
				else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT)
				{
					text.append(parser.getText());
				}
				else if (event == XmlPullParser.END_TAG)
				{
					Node node = stack.pop();
					if (node.children.isEmpty()) node.text = text.toString().trim();
					text.setLength(0);
				}
			}
		}
		catch (XmlPullParserException | IOException e)
		{
			// On malformed or unreadable input, the tree parsed so far is returned, and its
			// unclosed elements have no text. If the failure comes before any element, an empty
			// Node is returned.
			return root == null ? new Node() : root;
		}
		return root == null ? new Node() : root;
	}
}
