package com.example.svgnew;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the path elements of an XML resource, logs each "d" attribute and its tokens, and gathers
 * the positions of "M" and "c" commands into map as comma-joined strings.
 */
public class Xmlparse extends Activity {
	 Element rootElement;
	 ArrayList<Integer>cArrayList =new ArrayList<Integer>();
	 ArrayList<Integer>cArrayListM=new ArrayList<Integer>();
	 ArrayList<String>filling =new ArrayList<String>();
	 HashMap<String,String>map=new HashMap<String,String>();
	 int indexa,indexA,indexm,indexM,indexc,indexC,indexz,indexZ,indexl,indexL,indexh,indexH,indexv,indexV,indexq,indexQ,indext,indexT,indexs,indexS;
		
	 

	@Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xmlparse);
		try(InputStream inputstream=getResources().openRawResource(R.drawable.r1)){
		DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
		Document xmlDocument =documentbuilder.parse(inputstream);
		rootElement=xmlDocument.getDocumentElement();
		NodeList itemlist=rootElement.getElementsByTagName("path");
		for(int i=0;i<itemlist.getLength();i++)
		{
			Node currentitem = itemlist.item(i);
			NodeList itemChildren =currentitem.getChildNodes();
			if(currentitem.getNodeName().equalsIgnoreCase("path"))
			{
				int j=0;
				int k=0;
				int c,M,n;
				int add1;
				NamedNodeMap fill=currentitem.getAttributes();
				for( k=0;k<fill.getLength();k++)
				{
					Node fillAttribute=fill.item(k);
					if(fillAttribute.getNodeName().equalsIgnoreCase("d"))
					{
						String getattribute=fillAttribute.getTextContent();
						filling.add(getattribute);
						cArrayListM.clear();
						cArrayList.clear();
						 M=-1;
						String checkc=getattribute;
						String checkM=getattribute;
						// Sum up the offsets between successive "M" commands in the path data
						while(checkM.indexOf("M") != -1)
						{
							// Each index is taken in the remaining substring, which starts one
							// past the previous match, so a recorded value is the match's position
							// in the whole string. In "M1 2M3" the second M is recorded as 4.
							n=checkM.indexOf("M");
							checkM=checkM.substring(checkM.indexOf("M")+1);
							M=M+n+1;
							cArrayListM.add(M);
						}
						 j=-1;
						// Same for the "c" commands
						while(checkc.indexOf("c") != -1)
						{
							c=checkc.indexOf("c");
							checkc=checkc.substring(checkc.indexOf("c")+1);
							j=j+c+1;
							cArrayList.add(j);
						}
						// cArrayListM and cArrayList hold this path's positions only, and map
						// gathers them over every path.
						for(add1=0;add1<cArrayListM.size();add1++)
						{
							String value;
							// The first value is stored without a leading comma.
							if(map.get("M")==null)
								value=String.valueOf(cArrayListM.get(add1));
							else
								value=map.get("M")+","+cArrayListM.get(add1);
							 map.put("M", value);
						}
						for(add1=0;add1<cArrayList.size();add1++)
						{
							String value;
							if(map.get("c")==null)
								value=String.valueOf(cArrayList.get(add1));
							else
								value=map.get("c")+","+cArrayList.get(add1);
							 map.put("c", value);
						}
					Log.v("xml","values"+map);
						// StringTokenizer treats every character as a delimiter, including the
						// brackets and spaces. Commas, minus signs and digits stay inside tokens,
						// so "10,20" comes out as one token.
						String delims="[M L H V C S Q T A Z m l h v c s q t a z]";
						String[] f=splitUsingTokenizer(getattribute,delims);
						for(int g=0;g<f.length;g++)
						{
							Log.v("xml", "splitedtokenizer q["+g+"]"+f[g]);
						}
				    Log.v("xml", "currentfill"+getattribute);
				}

				}
			}
			
			for(int j=0;j<itemChildren.getLength();j++)
			{
				
				Node currentChild=itemChildren.item(j);
				Log.v("xml","currentchild"+currentChild.getNodeName());
			}
		}
		}
		catch(ParserConfigurationException e)
		{
			e.printStackTrace();
		}
		catch(SAXException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		// When the resource could not be parsed there is no root tag to show.
		if(rootElement!=null)
		Toast.makeText(getApplicationContext(), rootElement.getTagName(), Toast.LENGTH_LONG).show();
		for(int g=0;g<filling.size();g++){
			Log.v("xml", "filling"+filling.get(g));
		}

	}
/**
 * Splits on any single character of delimiters and drops empty tokens, so an empty subject gives
 * an empty array.
 */
public static String[] splitUsingTokenizer( String subject, String delimiters ) {
	StringTokenizer tokenizer = new StringTokenizer( subject, delimiters );
	ArrayList<String> tokens = new ArrayList<String>( subject.length() );
 
	while( tokenizer.hasMoreTokens() ) {
		tokens.add( tokenizer.nextToken() );
	}
 
	return( tokens.toArray( new String[0] ) );
}
}
