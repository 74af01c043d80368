/*
 * Holds a record of an integer id, a name and raw image bytes, read and written through plain
 * getters and setters. The image array is stored as the reference passed in, so later changes to
 * that array show up through getImage.
 */
package com.example.riyazipaye;

public class Contact {
    int _id;
    String _name;
    byte[] _image;
 
    // Empty constructor
    public Contact(){
 
    }
    // constructor
    public Contact(int id, String name,byte[] img){
        this._id = id;
        this._name = name;
        this._image = img;
    }
     
    // constructor
    public Contact(String name, byte[] img){
        this._name = name;
        this._image = img;
    }
    // getting ID
    public int getID(){
        return this._id;
    }
     
    // setting id
    public void setID(int id){
        this._id = id;
    }
     
    // getting name
    public String getName(){
        return this._name;
    }
     
    // setting name
    public void setName(String name){
        this._name = name;
    }
    // getting image
    public byte[] getImage(){
        return this._image;
    }
     
    // setting image
    public void setImage(byte[] img){
        this._image = img;
    }
}
