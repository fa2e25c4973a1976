/*
 * Static helpers that draw through one shared PApplet, unpacking the x, y and z fields of Loc
 * values into Processing's drawing calls. setup must run first, because every other method draws
 * through the stored applet. The Rod, Tag and Ship overloads reduce their argument to stern, bow,
 * fore, length, width or height and delegate to the Loc versions. The tmd methods each build a
 * textured solid as one QUAD_STRIP, mapping angles to u,v in the 0..1 range.
 */
package lll.l4P5;

import lll.Loc.Loc;
import lll.Loc.Rod;
import lll.Loc.Ship;
import lll.Loc.Tag;

import processing.core.PApplet;
import processing.core.PImage;

public class l4p5 {
	
	/**
	 * Assigned only by setup; any drawing call made before setup throws a NullPointerException.
	 */
	static PApplet p5;
	
	public static void setup(PApplet parent) {
		p5=parent;
	}
	
	public static void translate(Loc l) {
		p5.translate(l.x,l.y,l.z);
	}
	public static void translate(Rod r) {
		translate(r.stern());
	}
	public static void translate(Tag t) {
		translate(t.stern());
	}
	public static void translate(Ship s) {
		translate(s.stern());
	}
	
	public static void line(Loc f,Loc t) {
		p5.line(f.x, f.y, f.z, t.x, t.y, t.z);
	}
	public static void line2D(Loc f,Loc t) {
		p5.line(f.x, f.y, t.x, t.y);
	}
	public static void line(Rod r) {
		line(r.stern(),r.bow());
	}
	public static void line2D(Rod r) {
		line2D(r.stern(),r.bow());
	}

	public static void vertex(Loc l) {
		p5.vertex(l.x,l.y,l.z);
	}
	public static void vertex(Loc l,float u, float v) {
		p5.vertex(l.x,l.y,l.z,u,v);
	}
	public static void vertex2D(Loc l) {
		p5.vertex(l.x,l.y);
	}
	public static void vertex2D(Loc l,float u, float v) {
		p5.vertex(l.x,l.y,u,v);
	}
	public static void bezierVertex(Loc l,Loc m,float x,float y,float z) {
		p5.bezierVertex(l.x,l.y,l.z,m.x,m.y,m.z,x,y,z);
	}
	public static void bezierVertex2D(Loc l,Loc m,float x,float y) {
		p5.bezierVertex(l.x,l.y,m.x,m.y,x,y);
	}
	
	public static void ellipse(Loc l,float width,float height) {
		p5.ellipse(l.x,l.y,width,height);
	}
	public static void ellipse(Rod r) {
		// fore() scaled by length() supplies the size: its x becomes the width and its y the
		// height, with the ellipse placed at the stern.
		Loc b=r.fore().scale(r.length());
		ellipse(r.stern(),b.x,b.y);
	}
	public static void ellipse(Tag t) {
		// pushMatrix and popMatrix keep the move to the stern and the rotations, which use fore's
		// x, y and z as angles in that order, local to this one shape.
		p5.pushMatrix();
		translate(t.stern());
	    p5.rotateX(t.fore().x);
	    p5.rotateY(t.fore().y);
	    p5.rotateZ(t.fore().z);
		ellipse(new Loc(),t.width(),t.length());
		p5.popMatrix();
	}
	public static void rect(Loc l,float width,float height) {
		p5.rect(l.x,l.y,width,height);
	}
	public static void rect(Rod r) {
		Loc b=r.fore().scale(r.length());
		rect(r.stern(),b.x,b.y);
	}
	public static void rect(Tag t) {
		p5.pushMatrix();
		translate(t.stern());
	    p5.rotateX(t.fore().x);
	    p5.rotateY(t.fore().y);
	    p5.rotateZ(t.fore().z);
		rect(new Loc(),t.width(),t.length());
		p5.popMatrix();
	}
	
	public static void point(Loc l) {
		p5.point(l.x,l.y,l.z);
	}
	public static void point2D(Loc l) {
		p5.point(l.x,l.y);
	}

	public static void box(Loc l,float width,float height,float depth) {
		p5.pushMatrix();
		// Processing draws box around the current origin, so translating first puts the box's
		// center at l.
		p5.translate(l.x,l.y,l.z);
		p5.box(width,height,depth);
		p5.popMatrix();
	}
	public static void box(Rod r) {
		// The three components of the scaled fore vector become width, height and depth.
		Loc b=r.fore().scale(r.length());
		box(r.stern(),b.x,b.y,b.z);
	}
	public static void box(Ship s) {
		box(s.stern(),s.length(),s.width(),s.height());
	}
	
	public static void sphere(Loc l,float radius) {
		p5.pushMatrix();
		p5.translate(l.x,l.y,l.z);
		p5.sphere(radius);
		p5.popMatrix();
	}
	public static void sphere(Rod r) {
		// The rod's length is used as the sphere's radius.
		sphere(r.stern(),r.length());
	}
    
    public static void polygon(Loc[] at) {
    	p5.beginShape();
    	for (int i=0;i<at.length;i++) vertex(at[i]);
    	p5.endShape(PApplet.CLOSE);
    }
    public static void polygon(Loc[] at,PImage img) {
    	p5.beginShape();
    	// NORMAL texture mode expects u and v in 0..1, so each vertex is normalized against the
    	// polygon's bounding box; for example, with x spanning 10..30, a point at x=20 gets u=0.5.
    	p5.textureMode(PApplet.NORMAL);
    	p5.texture(img);
    	// bounding box: lt collects the minimum, rb the maximum
    	Loc lt=new Loc(Float.POSITIVE_INFINITY,Float.POSITIVE_INFINITY,0);
    	Loc rb=new Loc(Float.NEGATIVE_INFINITY,Float.NEGATIVE_INFINITY,0);
        for (int i=0;i<at.length;i++) {
        	// z is ignored, so the texture is projected flat onto the x,y plane.
        	lt.move(Math.min(lt.x,at[i].x),Math.min(lt.y,at[i].y),0);
        	rb.move(Math.max(rb.x,at[i].x),Math.max(rb.y,at[i].y),0);
        }
        for (int i=0;i<at.length;i++) {
        	// If every point shares one x or one y, the divisor is zero and u or v is NaN.
        	float u=(at[i].x-lt.x)/(rb.x-lt.x);
        	float v=(at[i].y-lt.y)/(rb.y-lt.y);
        	vertex(at[i],u,v);
        }
    	p5.endShape(PApplet.CLOSE);
    }

   // Tmd shapes
   
	public static void tmdSphere(float rad,PImage img) {
		// dim=32 gives a smooth sphere, while the callers below pass 4 and 6 for coarser solids.
		tmdCapsule(32,rad,img);
	}
	public static void tmdOctahedron(float rad,PImage img) {
		tmdCapsule(4,rad,img);
	}
	public static void tmdBarrel(float rad,PImage img) {
		tmdCapsule(6,rad,img);
	}
	public static void tmdCapsule(int dim,float rad,PImage img) {
		Loc l=new Loc();
		p5.textureMode(PApplet.NORMAL);
		p5.noStroke();
        p5.beginShape(PApplet.QUAD_STRIP);
        p5.texture(img);
        // dlt is the angular step. With dim=4 it is π/2, so latitudes run over -π/2, 0 and π/2,
        // and the corners sit only at the poles and the equator.
        float dlt=PApplet.TWO_PI/dim; 
        for (int it=0;it<dim;it++) {
		   float lt=it*dlt;
		   for (int ig=0;ig<=dim/2;ig++) {
			  float lg=ig*dlt-PApplet.HALF_PI;
			  l.movePolar(rad,lg,lt);
			  // Each latitude step emits a pair of vertices at longitudes lt and lt+dlt, so the
			  // strip forms one band between two meridians. u=lt/2π and v=(lg+π/2)/π both span
			  // 0..1.
			  vertex(l,lt/PApplet.TWO_PI,(lg+PApplet.HALF_PI)/PApplet.PI);
			  l.movePolar(rad,lg,lt+dlt);
			  vertex(l,(lt+dlt)/PApplet.TWO_PI,(lg+PApplet.HALF_PI)/PApplet.PI);
	       }
        }
    	p5.endShape();
		// Restores a black stroke after noStroke, whatever stroke was set before.
		p5.stroke(0);
	}
	public static void tmdBox(float len,PImage img) {
		// rad = len/√2 makes rad·√2, the side of a square with its corners at that radius, equal
		// to the height len·8/7. For len=7, both come to 8.
		tmdTube(4,(float)(len/Math.sqrt(2)*8f/7f),len*8f/7f,img);
	}
	public static void tmdHexapole(float rad,float len,PImage img) {
		tmdTube(6,rad,len,img);
	}
	public static void tmdTube(int dim,float rad,float len,PImage img) {
		Loc l=new Loc();
		p5.textureMode(PApplet.NORMAL);
		p5.noStroke();
        p5.beginShape(PApplet.QUAD_STRIP);
        p5.texture(img);
        float dlt=PApplet.TWO_PI/dim; 
        float h=len/2.0f; 
        // The v range is split into three bands: 0..h1 for the cap at +h, h1..h2 for the side and
        // h2..1 for the cap at -h. For rad=1 and len=4, h1=0.1 and h2=0.9.
        float h1=rad/(len+6*rad);
        float h2=1-h1; // uv v
        // The loops run to dim inclusive, so the last pair repeats angle 2π with u=1 and closes
        // the seam.
        for (int it=0;it<=dim;it++) { // bottom
            float lt=it*dlt;
            l.move(0,0,h);
        	vertex(l,lt/PApplet.TWO_PI,0);
        	l.movePolar(rad,0,lt).shift(0,0,h);
        	vertex(l,lt/PApplet.TWO_PI,h1);
        }
        for (int it=0;it<=dim;it++) { // main
            float lt=it*dlt;
        	l.movePolar(rad,0,lt).shift(0,0,h);
        	vertex(l,lt/PApplet.TWO_PI,h1);
        	l.movePolar(rad,0,lt).shift(0,0,-h);
   		    vertex(l,lt/PApplet.TWO_PI,h2);
        }
        for (int it=0;it<=dim;it++) { // top
            float lt=it*dlt;
            l.movePolar(rad,0,lt).shift(0,0,-h);
            vertex(l,lt/PApplet.TWO_PI,h2);
            l.move(0,0,-h);
   		    vertex(l,lt/PApplet.TWO_PI,1);
        }
    	p5.endShape();
		p5.stroke(0);
	}
	public static void tmdTetra(float len,PImage img) {
		// dim=3 gives a triangular base with radius len and height len·√2.
		tmdCone(3,len,(float)(len*Math.sqrt(2)),img);
	}
	public static void tmdCone(float rad,float len,PImage img) {
		tmdCone(24,rad,len,img);
	}
	public static void tmdCone(int dim,float rad,float len,PImage img) {
		Loc l=new Loc();
		p5.textureMode(PApplet.NORMAL);
		p5.noStroke();
        p5.beginShape(PApplet.QUAD_STRIP);
        p5.texture(img);
        float dlt=PApplet.TWO_PI/dim; 
        float h=len/2.0f; 
        // v runs over 0..h1 for the side and h1..1 for the base; for len=3 and rad=3, h1=0.75.
        float h1=len/(len+rad/3.0f); // uv v  
        
        for (int it=0;it<=dim;it++) { // side
            float lt=it*dlt;
            // The side fans from the apex at (0,0,h) to the rim at -h, and the base loop then
            // joins the rim to the center at -h.
            l.move(0,0,h);
        	vertex(l,lt/PApplet.TWO_PI,0);
        	l.movePolar(rad,0,lt).shift(0,0,-h);
        	vertex(l,lt/PApplet.TWO_PI,h1);
        }
        for (int it=0;it<=dim;it++) { // base
            float lt=it*dlt;
        	l.movePolar(rad,0,lt).shift(0,0,-h);
        	vertex(l,lt/PApplet.TWO_PI,h1);
            l.move(0,0,-h);
        	vertex(l,lt/PApplet.TWO_PI,1);

        }
    	p5.endShape();
		p5.stroke(0);
	}
}
