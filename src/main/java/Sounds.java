/*
 * Opens the default MIDI sequencer and loads a sequence from a file, and PlayMusic starts it. Any
 * failure is silently ignored, so the game runs without music.
 */
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;

public class Sounds {
	Sequencer sequencer;
	
	public Sounds(){
		try{
			sequencer = MidiSystem.getSequencer();
			sequencer.open();
			// try-with-resources closes the stream once setSequence has read it.
			try(InputStream input = new BufferedInputStream(new FileInputStream(new File("Data/Sounds/Hobbit.mid")))){
				sequencer.setSequence(input);
			}
		}catch(Exception e){}
	}
	
	public void PlayMusic(){
		try{
			sequencer.start();
		}catch(Exception e){}
	}
}
