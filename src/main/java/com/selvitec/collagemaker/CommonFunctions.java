/*
 * Static helpers used across the app: dip-to-pixel conversion, reading scale and translation out
 * of a Matrix, drawing a ratio preview icon, decoding images from content URIs and assets at a
 * reduced sample size, saving and loading preferences, building export file names, and resolving
 * theme styles and MIME types. Several helpers read Globals.mApplicationContext, so they can run
 * only after the application has set it at startup. The export location written by savePreferences
 * is read back by loadPreferences, and getExportFileName builds paths from it.
 */
package com.selvitec.collagemaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.selvitec.collagemaker.helpers.Globals;
import com.selvitec.collagemaker.helpers.ImageLoaderReturnObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class CommonFunctions
{
    /**
     * Scratch buffer shared by getScale, getXTrans and getYTrans; each call overwrites all nine
     * values before reading one.
     */
    private static float[] mMatrixValues = new float[9];

    public static void logHeap                                  ( )
    {
    }

    /**
     * Multiplies by the display density, so 15 dip on a density-2.0 screen gives 30 pixels.
     */
    public static float getPixelsFromDip( float aValueDip )
    {
        return ( aValueDip * (Globals.mApplicationContext.getResources( ).getDisplayMetrics( )).density );
    }

    /**
     * Returns only the X scale entry, which equals the visual scale when the matrix has uniform
     * scale and no rotation.
     */
    public static float getScale( Matrix aMatrix )
    {
        aMatrix.getValues( mMatrixValues );

        return mMatrixValues[Matrix.MSCALE_X];
	}

    public static float getXTrans( Matrix aMatrix )
    {
        aMatrix.getValues( mMatrixValues );

        return mMatrixValues[Matrix.MTRANS_X];
    }

    public static float getYTrans( Matrix aMatrix )
    {
        aMatrix.getValues( mMatrixValues );

        return mMatrixValues[Matrix.MTRANS_Y];
    }

    /**
     * Draws a white rectangle of the given ratio centred in a transparent square; for example
     * aSize 100 and aRatio 2 give a 100x50 rectangle at top 25, and aRatio 0.5 gives 50x100 at
     * left 25.
     */
    public static Bitmap getAspectRatioBitmapIcon( String aText, float aRatio, int aSize )
    {
        Bitmap bitmap = Bitmap.createBitmap( aSize, aSize, Bitmap.Config.ARGB_8888 );

        int top		= 0;
        int left	= 0;

        float width;
        float height;

        if( aRatio >= 1.0f )
        {
            width	= aSize;
            height	= (float) aSize / aRatio;
            // aSize / 2 is integer division, so odd sizes shift the rectangle half a pixel toward
            // the top or left.
            top		= (int) ((aSize / 2) - (height / 2.0f));
        }
        else
        {
            width	= aSize * aRatio;
            height	= aSize;
            left	= (int) ((aSize / 2) - (width / 2.0f));
        }

        Canvas canvas = new Canvas( bitmap );
        bitmap.eraseColor( Color.TRANSPARENT );

        Paint paint = new Paint( );
        paint.setStrokeWidth( 1 );
        paint.setStyle( Paint.Style.FILL_AND_STROKE );
        paint.setColor( Color.WHITE );
        canvas.drawRect( left, top, ( left + width ), ( top + height ),paint );

        paint.setColor( Color.RED );
        paint.setTextSize( getPixelsFromDip( 15 ) );
        paint.setAntiAlias( true );

        return bitmap;
    }

    public static void notifyMediaScannerToRescanFile( String aFilePath )
    {
        Globals.mApplicationContext.sendBroadcast
        (
            new Intent
            (
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse( "file://" + aFilePath )
            )
        );
    }

    /**
     * Decodes in two passes over two separate streams: the first reads only the dimensions, and
     * the second decodes the pixels at the chosen sample size. Results are written into
     * returnObject. On a missing or unreadable URI the exception is printed and bitmap stays
     * unset.
     */
    public static void getBitmap( Uri aUri, int aBoxWidth, int aBoxHeight, ImageLoaderReturnObject returnObject )
    {
        if( aUri != null )
        {
            BitmapFactory.Options	options		= new BitmapFactory.Options( );

            options.inSampleSize				= 1;
            options.inJustDecodeBounds			= true;

            try
            {
                InputStream	inputStream		= Globals.mApplicationContext.getContentResolver( ).openInputStream( aUri );

                BitmapFactory.decodeStream( inputStream, null, options );

                // The bounds-only decode consumes the stream, so it is closed and a new one is
                // opened for the real decode.
                inputStream.close( );


                returnObject.realBitmapSize.x	= options.outWidth;
                returnObject.realBitmapSize.y	= options.outHeight;

                int inSampleSize				= 1;

                // double the sample size while both halved dimensions still cover the box
                while
	            (
                    ( ( (float) returnObject.realBitmapSize.x / ( inSampleSize * 2 ) ) >= (float) aBoxWidth ) &&
                    ( ( (float) returnObject.realBitmapSize.y / ( inSampleSize * 2 ) ) >= (float) aBoxHeight )
	            )
	            {
	    	        // For example, a 4000x3000 image in a 1000x800 box: halving gives 2000x1500,
	    	        // which covers the box, so the size becomes 2; at 4, 3000/4 = 750 is below
	    	        // 800, so it stops at 2 and the decoded bitmap is about 2000x1500, never
	    	        // smaller than the box.
	    	        inSampleSize *= 2;
	            }

                options.inSampleSize				= inSampleSize;
                options.inJustDecodeBounds			= false;

                inputStream							= Globals.mApplicationContext.getContentResolver( ).openInputStream( aUri );

                returnObject.bitmap					= BitmapFactory.decodeStream( inputStream, null, options );
                // Callers can multiply bitmap coordinates by this factor to map them back to
                // realBitmapSize.
                returnObject.inSampleSize			= inSampleSize;

                inputStream.close( );
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace( );
            }
            catch (IOException e)
            {
                e.printStackTrace( );
            }
        }
    }

    /**
     * Writes only the export location; a null context is ignored.
     */
    public static void savePreferences( Context aContext )
    {
        if( aContext != null )
        {
            // The name must match loadPreferences.
            SharedPreferences               settings    = aContext.getSharedPreferences( Globals.PREFS_NAME, Context.MODE_PRIVATE );
            SharedPreferences.Editor        editor      = settings.edit( );

            editor.putString                ( Globals.PREFERENCES_EXPORT_LOCATION,                  Globals.mExportLocation						);

                                                                                                            // API level 9
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD )
            {
                // apply writes to disk asynchronously, while commit blocks until the write
                // finishes.
                editor.apply            ( );
            }
            else
            {
                editor.commit           ( );
            }
        }
    };

    /**
     * Reads from the default shared preferences, which is a different file from the PREFS_NAME
     * file used by savePreferences and loadPreferences.
     */
    public static void loadDefaultPreferences( boolean aReadTheme )
    {
        SharedPreferences               settings;
        settings			= PreferenceManager.getDefaultSharedPreferences( Globals.mApplicationContext );

        Globals.mPreserveDistanceBetweenImages      =	settings.getBoolean			( Globals.PREFERENCES_PRESERVE_DISTANCE_BETWEEN_IMAGES_ON_RESIZE,	false									);

        if( aReadTheme )
        {
            // The theme is stored as a string. A value that is not a number throws
            // NumberFormatException. The default is the blue theme.
            Globals.mThemeId                        =	Integer.parseInt
	                                                (
                                                    settings.getString			( Globals.PREFERENCES_THEME,												Integer.toString(Globals.THEME_BLUE)						)
	                                                );
        }
    }

    public static void loadPreferences( Context aContext )
    {
        SharedPreferences settings				= aContext.getSharedPreferences						( Globals.PREFS_NAME, Context.MODE_PRIVATE );

        // Without a saved value, exports go to the root of external storage.
        Globals.mExportLocation					=	settings.getString			( Globals.PREFERENCES_EXPORT_LOCATION,	Environment.getExternalStorageDirectory( ).getAbsolutePath( ) );
    };

    public static String getExportFileName( int aFileFormat )
    {
        // The millisecond timestamp makes each name distinct unless two calls fall in the same
        // millisecond.
        String	fileName	= Globals.mExportLocation + "/CollageMaker_" + Long.toString( System.currentTimeMillis( ) );

        if( aFileFormat == Globals.FILE_FORMAT_JPG )
        {
        	fileName		+= ".JPG";
        }

        // A format that is neither JPG nor PNG gets a name with no extension.
        if( aFileFormat == Globals.FILE_FORMAT_PNG )
        {
        	fileName		+= ".PNG";
        }

        return fileName;
    };

	/**
	 * Returns null when the asset cannot be opened or decoded.
	 */
	public static Bitmap getBitmapFromAsset( String filePath )
	{
	    AssetManager assetManager	= Globals.mApplicationContext.getAssets( );

	    InputStream istr;

	    Bitmap bitmap	= null;

	    try
	    {
	        istr		= assetManager.open( filePath );
	        
	        bitmap		= BitmapFactory.decodeStream( istr );

	        istr.close( );
	    }
	    catch ( IOException e )
	    {
	        // unreadable asset: return null
	    }

	    return bitmap;
	}
	    
	/**
	 * Posts the toast to the UI thread, so it can be called from a background thread.
	 */
	public static void showToast( final Activity aActivity, final int aMessageResourceId )
	{	    
	    aActivity.runOnUiThread ( new Runnable( )
	    {
	        public void run     ( )
	        {
	            Toast.makeText( aActivity, aMessageResourceId, Toast.LENGTH_LONG ).show( );
	        }
	    });
	}

    /**
     * Any value not listed, including THEME_BLUE, falls through to the blue style.
     */
    public static int getThemeResourceId( int aTheme )
    {
        int     returnValue     = R.style.AppThemeBlue;

        switch( aTheme )
        {
            case Globals.THEME_RED:
            {
                returnValue     = R.style.AppThemeRed;

                break;
            }
            case Globals.THEME_GREEN:
            {
                returnValue     = R.style.AppThemeGreen;

                break;
            }
            case Globals.THEME_VIOLET:
            {
                returnValue     = R.style.AppThemeViolet;

                break;
            }
            default:
            {
                break;
            }
        }

        return returnValue;
    }


    /**
     * Takes the text after the last dot, so "a.b.png" gives "png" and "file." gives an empty
     * string; no dot gives null.
     */
    public static String getExtension               ( String aFileName )
    {
        int dotposition     = aFileName.lastIndexOf( "." );

        if( dotposition != -1 )
        {
            return aFileName.substring( dotposition + 1, aFileName.length( ) );
        }

        return null;
    }

    /**
     * Returns an empty string for a null path and null for an empty path, an unknown extension or
     * any exception.
     */
    public static String getMimeType( String aPath )
    {
        if (aPath == null)
        {
            return "";
        }

        String	type		= null;

        try
        {
            if (aPath.equals(""))
            {
                return null;
            }
            else
            {
                // A path without a dot makes getExtension return null, so toLowerCase throws and
                // the catch below returns null.
                String extension	= CommonFunctions.getExtension(aPath).toLowerCase(Locale.US);

                if (extension != null)
                {
                    MimeTypeMap	mime	= MimeTypeMap.getSingleton( );
                    type				= mime.getMimeTypeFromExtension( extension );
                }
                else
                {
                    type				= null;
                }
            }
        }
        catch (Exception e) {
            type	= null;
        }

        return type;
    }
}
