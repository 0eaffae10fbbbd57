/*
 * Runs a timed arithmetic quiz screen on a scene2d stage: show builds the question labels, yes/no
 * buttons, a timer bar and a full-screen start menu, and it must run before anything else because
 * it creates every actor the other methods use. Picking a mode slides the menu off screen and
 * calls updateQust, which shows a sum whose answer is either right or wrong. Judging it correctly
 * calls passLevel, which may raise the level and then asks again. A wrong judgment, or the timer
 * running out in render, calls showFailDialog, which stores the best score and offers retry or the
 * menu. These methods share pass_num, level, TOTAL_TIME, time_progress, result and game_start.
 */
package com.welladex.additionmaster;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;

public class MenuScreen implements Screen {
	/**
	 * Full-screen backdrop whose colour updateLevelTime swaps to level_color[level].
	 */
	PotImage background;

	MyStage mStage;
	ArrayList<PotImage> potImages = new ArrayList<PotImage>();

	Label plusOne;
	Label plusTwo;
	Label plusLabel;
	Label plusResult;
	Label passNumLabel;

	/**
	 * Set by the start-menu buttons; it chooses the operator in updateQust and the best-score key
	 * in showFailDialog.
	 */
	int mGameMode;

	int pass_num;

	/**
	 * Y positions of the operand row and the result row; the operator and "=" labels sit 50 below
	 * their row.
	 */
	int pos_plus1 = 550;
	int pos_plus2 = 400;

	Group startDialog;
	/**
	 * Seconds allowed per question, indexed by level; level_color pairs with it entry for entry,
	 * so both must stay the same length.
	 */
	final float level_time[] = new float[] { 5f, 4, 3, 2, 1.5f, 1.2f, 1.0f,
			0.9f, 0.8f, 0.7f, 0.6f, 0.5f };

	final int level_color[] = new int[] { 0x5C3317, 0x8A6722, 0x4F4F2F, 0xB87333,
			0x4E2F2F, 0x6B238A, 0x856363, 0x23238E, 0x2F4F4F, 0x42426F, 0x5959AB,
			0x6B238E };
	/**
	 * Time allowed for the current question, copied into time_progress each time updateQust runs.
	 */
	float TOTAL_TIME = level_time[0];
	PotImage progress;

	int level = 0;

	/**
	 * True when the shown answer is correct: then "yes" passes, and when it is false "no" passes.
	 */
	boolean result;

	float time_progress = TOTAL_TIME;

	/**
	 * Stays false until the first correct answer, so the first question is untimed and the back
	 * key still exits.
	 */
	boolean game_start = false;

	@Override
	public void render(float delta) {
		mStage.act();
		mStage.draw();

		// The bar shrinks in proportion to the time left: with TOTAL_TIME 5 and 2.5 s left it
		// spans half of Settings.WIDTH.
		if (game_start) {
			time_progress -= delta;
			progress.setWidth((time_progress / TOTAL_TIME) * Settings.WIDTH);
			// showFailDialog clears game_start, so expiry triggers it only once per question.
			if (time_progress <= 0) {
				progress.setWidth(0);
				showFailDialog();
			} else if (time_progress <= 0.4f) {
				progress.setColor(Color.RED);
			}
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		Master.myRequestHandler.showBanner();
		mStage = new MyStage(Settings.WIDTH, Settings.HEIGH, false);
		Gdx.input.setInputProcessor(mStage);
		mStage.setMyKeyAction(new MyStage.MyKeyAction() {

			@Override
			public void keyDownAction() {
				// The back key quits the app only while no round is running.
				if (!game_start)
					Master.myRequestHandler.exit();
			}
		});

		background = new PotImage(getColor(level_color[0]));
		mStage.addActor(background);
		potImages.add(background);

		plusOne = new Label("", Assets.whiteStyle);
		plusTwo = new Label("", Assets.whiteStyle);
		plusResult = new Label("", Assets.whiteStyle);
		passNumLabel = new Label("0", Assets.whiteStyle);
		plusLabel = new Label("+", Assets.whiteStyle);

		// The operator is centred, the first operand sits 80 to its left and the second 30 to its
		// right.
		plusLabel.setPosition((Settings.WIDTH - plusLabel.getWidth()) / 2f,
				pos_plus1 - 50);
		plusOne.setPosition(plusLabel.getX() - 80, pos_plus1);
		plusTwo.setPosition(plusLabel.getRight() + 30, pos_plus1);

		Label equalLabel = new Label("=", Assets.whiteStyle);
		equalLabel.setPosition(plusOne.getRight() + 10, pos_plus2 - 50);
		plusResult.setPosition(equalLabel.getRight() + 40, pos_plus2);

		passNumLabel.setPosition(10, 690);

		mStage.addActor(plusLabel);
		mStage.addActor(plusOne);
		mStage.addActor(plusTwo);
		mStage.addActor(equalLabel);
		mStage.addActor(plusResult);
		mStage.addActor(passNumLabel);

		MyImageButton btn_yes = new MyImageButton(Assets.btn_yes);
		btn_yes.setAction(new MyAction() {

			@Override
			void doSomething() {
				// "yes" passes only when the shown answer is correct; any other choice ends the
				// round.
				if (result)
					passLevel();
				else
					showFailDialog();
			}
		});

		MyImageButton btn_no = new MyImageButton(Assets.btn_no);
		btn_no.setAction(new MyAction() {

			@Override
			void doSomething() {
				if (!result)
					passLevel();
				else
					showFailDialog();
			}
		});
		btn_no.setPosition(Settings.WIDTH / 2 - btn_no.getWidth() - 20, 100);
		btn_yes.setPosition(Settings.WIDTH / 2 + 20, 100);

		mStage.addActor(btn_no);
		mStage.addActor(btn_yes);

		final CheckButton btn_sound = new CheckButton(Assets.btn_sound);
		btn_sound.setCheck(Settings.prefs.getBoolean(Settings.SOUND_ON, true));
		btn_sound.setAction(new Action() {

			@Override
			public boolean act(float delta) {
				// Each tap flips the check state and saves it straight to preferences, so the
				// choice persists across launches.
				btn_sound.setCheck(!btn_sound.isActivited);
				Settings.prefs.putBoolean(Settings.SOUND_ON, btn_sound.isActivited);
				Settings.prefs.flush();
				return true;
			}
		});
		btn_sound.setPosition(Settings.WIDTH - btn_sound.getWidth(), 700);
		mStage.addActor(btn_sound);

		// Timer bar pinned along the top edge, 10 high; render shrinks it and turns it red.
		progress = new PotImage(Color.WHITE);
		progress.setHeight(10);
		progress.setY(Settings.HEIGH - progress.getHeight());
		mStage.addActor(progress);
		potImages.add(progress);

		// Start menu covering the whole stage; it is added last so it sits above the game actors
		// until it slides away.
		startDialog = new Group();
		startDialog.setSize(Settings.WIDTH, Settings.HEIGH);
		PotImage startBg = new PotImage(getColor(0xB332CD));
		startDialog.addActor(startBg);

		Image title = new Image(Assets.title);
		title.setPosition(70, 520);

		MyImageButton btn_plus = new MyImageButton(Assets.btn_play);
		btn_plus.setPosition(40, 350);
		btn_plus.setAction(new MyAction() {

			@Override
			void doSomething() {
				mGameMode = Settings.plus_mode;
				updateQust();
				// Input is cut during the 0.5 s slide so no taps land mid-animation; the last
				// action in the sequence restores it.
				Gdx.input.setInputProcessor(null);
				startDialog.addAction(Actions.sequence(Actions.moveBy(0,
						-Settings.HEIGH, 0.5f, Interpolation.sine),
						new Action() {

							@Override
							public boolean act(float delta) {
								Gdx.input.setInputProcessor(mStage);
								return true;
							}
						}));

			}
		});

		MyImageButton btn_minus = new MyImageButton(Assets.btn_play[1]);
		btn_minus.setPosition(btn_plus.getRight() + 30, btn_plus.getY());
		btn_minus.setAction(new MyAction() {

			@Override
			void doSomething() {
				mGameMode = Settings.minus_mode;
				updateQust();
				Gdx.input.setInputProcessor(null);
				startDialog.addAction(Actions.sequence(Actions.moveBy(0,
						-Settings.HEIGH, 0.5f, Interpolation.sine),
						new Action() {

							@Override
							public boolean act(float delta) {
								Gdx.input.setInputProcessor(mStage);
								return true;
							}
						}));
			}
		});

		MyImageButton btn_multi = new MyImageButton(Assets.btn_play[2]);
		btn_multi.setPosition(btn_plus.getX(),
				btn_plus.getY() - 120);
		btn_multi.setAction(new MyAction() {

			@Override
			void doSomething() {
				mGameMode = Settings.multi_mode;
				updateQust();
				Gdx.input.setInputProcessor(null);
				startDialog.addAction(Actions.sequence(Actions.moveBy(0,
						-Settings.HEIGH, 0.5f, Interpolation.sine),
						new Action() {

							@Override
							public boolean act(float delta) {
								Gdx.input.setInputProcessor(mStage);
								return true;
							}
						}));
			}
		});

		MyImageButton btn_mix = new MyImageButton(Assets.btn_play[3]);
		btn_mix.setPosition(btn_minus.getX(), btn_multi.getY());
		btn_mix.setAction(new MyAction() {

			@Override
			void doSomething() {
				mGameMode = Settings.mix_mode;
				updateQust();
				Gdx.input.setInputProcessor(null);
				startDialog.addAction(Actions.sequence(Actions.moveBy(0,
						-Settings.HEIGH, 0.5f, Interpolation.sine),
						new Action() {

							@Override
							public boolean act(float delta) {
								Gdx.input.setInputProcessor(mStage);
								return true;
							}
						}));
			}
		});

		MyImageButton btn_rank = new MyImageButton(Assets.btn_rank);
		btn_rank.setPosition(100, 100);
		btn_rank.setAction(new MyAction() {

			@Override
			void doSomething() {
				Master.myRequestHandler.signIn(true);
			}
		});
		
		final MyImageButton btn_rate = new MyImageButton(Assets.btn_rate);
		btn_rate.setPosition(btn_rank.getRight()+15, 100);
		btn_rate.setAction(new MyAction() {
			
			@Override
			void doSomething() {
				Master.myRequestHandler.rate();
			}
		});

		startDialog.addActor(title);
		startDialog.addActor(btn_plus);
		startDialog.addActor(btn_minus);
		startDialog.addActor(btn_multi);
		startDialog.addActor(btn_mix);
		startDialog.addActor(btn_rank);
		startDialog.addActor(btn_rate);

		potImages.add(startBg);
		mStage.addActor(startDialog);

	}

	// Converts an 0xRRGGBB value into an opaque Color.
	public Color getColor(int val) {
		return new Color((val >> 16) * 1.0f / 255,
				((val >> 8) & 0xff) * 1.0f / 255,
				(val & 0xff) * 1.0f / 255, 1.0f);
	}

	public void updateQust() {
		time_progress = TOTAL_TIME;
		progress.setColor(Color.WHITE);
		progress.setWidth(Settings.WIDTH);

		// Both operands are drawn from 1 to 9 inclusive, so a true answer lies between -8 and 81.
		int plus1 = MathUtils.random(1, 9);
		int plus2 = MathUtils.random(1, 9);
		int game_mode = mGameMode;
		// Mix mode draws a random mode from plus_mode to multi_mode inclusive for each question.
		if (mGameMode == Settings.mix_mode)
			game_mode = MathUtils.random(Settings.plus_mode, Settings.multi_mode);
		int trueResult;
		switch (game_mode) {
		case Settings.minus_mode:
			plusLabel.setText("-");
			trueResult = plus1 - plus2;

			break;

		case Settings.multi_mode:
			plusLabel.setText("x");
			trueResult = plus1 * plus2;

			break;

		default:
			plusLabel.setText("+");
			trueResult = plus1 + plus2;
			break;
		}
		// Chooses at random whether this question shows the true or a false answer.
		result = MathUtils.randomBoolean();

		plusOne.setText("" + plus1);
		plusTwo.setText("" + plus2);

		if (result)
			plusResult.setText(trueResult + "");
		else {
			// Offset the answer by up to half its magnitude, never leaving it correct
			int wrongResult;
			// With trueResult 7 the offset is drawn from -3 to 3; for a negative value, such as
			// -5, the bounds come out as -2 and 2.
			if (trueResult >= 0)
				wrongResult = trueResult
						+ MathUtils.random(-trueResult / 2, trueResult / 2);
			else
				wrongResult = trueResult
						+ MathUtils.random(trueResult / 2, -trueResult / 2);
			// A zero offset, or a true answer of 0 or 1 whose range is only 0, would leave the
			// value correct, so it is bumped by one (7 becomes 8).
			if (wrongResult == trueResult)
				wrongResult++;
			plusResult.setText(wrongResult + "");
		}
	}

	public void passLevel() {
		Utilities.playSound(Assets.sound_scored);
		if (!game_start)
			game_start = true;
		// This runs before pass_num is incremented, so it sees the previous count and the level
		// rises on the 6th, 11th and later correct answers. It also runs before updateQust, so the
		// new question gets the new time.
		updateLevelTime();
		pass_num++;
		passNumLabel.setText("" + pass_num);

		updateQust();
	}

	// One level per five passes; each level shortens the time and changes the background.
	public void updateLevelTime() {
		// With level 0 and pass_num 5, 5/5 = 1 > 0, so level becomes 1 and TOTAL_TIME becomes 4;
		// once level reaches the last index (11) it stops rising.
		if (level < pass_num / 5 && level < level_time.length - 1) {

			Label.LabelStyle myStyle = new Label.LabelStyle(Assets.font, getColor(0xCD7));
			Label level_up = new Label("Level up!", myStyle);
			level_up.setPosition((Settings.WIDTH - level_up.getWidth()) / 2f,
					600);
			level_up.addAction(Actions.sequence(Actions.moveBy(0, 50, 0.5f),
					Actions.fadeOut(0.3f), Actions.removeActor()));
			mStage.addActor(level_up);

			level = pass_num / 5;
			if (level < level_time.length)
				TOTAL_TIME = level_time[level];
			else
				TOTAL_TIME = level_time[level_time.length - 1];
			background.setColor(getColor(level_color[level]));

			Utilities.playSound(Assets.sound_levelup);
		} else if (level > pass_num / 5) {
			level = pass_num / 5;
			TOTAL_TIME = level_time[level];
			background.setColor(getColor(level_color[level]));
		}

	}

	public void showFailDialog() {
		Master.myRequestHandler.gamePause(Settings.GAME_FAIL, pass_num);
		Utilities.playSound(Assets.sound_fail);
		game_start = false;

		String mode_string;
		// Each mode keeps its own best score; any unlisted mode falls back to the plus key.
		switch (mGameMode) {
		case Settings.minus_mode:
			mode_string = Settings.BEST_SCORE_MINUS;
			break;

		case Settings.multi_mode:
			mode_string = Settings.BEST_SCORE_MULTI;
			break;

		case Settings.mix_mode:
			mode_string = Settings.BEST_SCORE_MIX;
			break;

		default:
			mode_string = Settings.BEST_SCORE_PLUS;
			break;
		}

		// The new best is saved and submitted only when it beats the stored value; ties are not
		// submitted.
		if (pass_num > Settings.prefs.getInteger(mode_string, 0)) {
			Settings.prefs.putInteger(mode_string, pass_num);
			Settings.prefs.flush();
			Master.myRequestHandler.submitScore(pass_num, mGameMode);
		}

		Gdx.input.setInputProcessor(null);
		final Group dialog = new Group();

		dialog.setSize(Settings.WIDTH, Settings.HEIGH);

		// Half-transparent dimming layer, kept hidden with the buttons until the slide ends so
		// nothing can be tapped while it moves.
		final PotImage zhezhao = new PotImage(new Color(0, 0, 0, 0.5f));
		dialog.addActor(zhezhao);
		zhezhao.setVisible(false);
		// The dialog starts one screen height above the view and the sequence below slides it down
		// into place.
		dialog.setPosition(0, Settings.HEIGH);

		Image fail_bg = new Image(Assets.game_over);
		fail_bg.setPosition((dialog.getWidth() - fail_bg.getWidth()) / 2f, 300);
		dialog.addActor(fail_bg);

		Label scoreLabel = new Label(pass_num + "", new Label.LabelStyle(Assets.fontSmall,
				getColor(0x9966)));
		scoreLabel.setFontScale(0.8f);

		// This is read after the store above, so it already shows a best score set this round.
		Label bestScoreLabel = new Label(Settings.prefs.getInteger(mode_string,
				0) + "", new Label.LabelStyle(Assets.fontSmall, getColor(0xCC0033)));
		bestScoreLabel.setScale(0.8f);

		scoreLabel.setPosition(fail_bg.getX() + 270, fail_bg.getY() + 120);
		bestScoreLabel.setPosition(fail_bg.getX() + 270, fail_bg.getY() + 50);

		final MyImageButton retry = new MyImageButton(Assets.btn_retry);
		retry.setPosition(fail_bg.getX() + 60, fail_bg.getY() - 100);
		retry.setAction(new MyAction() {

			@Override
			void doSomething() {
				// The dialog is detached and its dim layer freed before the next round starts.
				dialog.remove();
				zhezhao.dispose();
				Master.myRequestHandler.gameResume();
				retry();
			}
		});
		final MyImageButton home = new MyImageButton(Assets.btn_menu);
		home.setPosition(retry.getRight() + 30, retry.getY());
		home.setAction(new MyAction() {

			@Override
			void doSomething() {
				Gdx.input.setInputProcessor(null);
				dialog.remove();
				zhezhao.dispose();
				// The start menu sits one screen height below the view during play; moving it up
				// by HEIGH brings it back into view.
				startDialog.addAction(Actions.sequence(Actions.moveBy(0,
						Settings.HEIGH, 0.5f, Interpolation.sine),
						new Action() {

							@Override
							public boolean act(float delta) {
								Gdx.input.setInputProcessor(mStage);
								// The count is reset before updateLevelTime so its lowering branch
								// returns to level 0.
								pass_num = 0;
								updateLevelTime();
								passNumLabel.setText("" + pass_num);
								Master.myRequestHandler.gameResume();
								return true;
							}
						}));
			}
		});
		retry.setVisible(false);
		home.setVisible(false);

		dialog.addActor(scoreLabel);
		dialog.addActor(bestScoreLabel);
		dialog.addActor(retry);
		dialog.addActor(home);
		dialog.addAction(Actions.sequence(Actions.moveBy(0, -Settings.HEIGH,
				0.5f, Interpolation.sine), new Action() {

			@Override
			public boolean act(float delta) {
				Gdx.input.setInputProcessor(mStage);
				zhezhao.setVisible(true);
				retry.setVisible(true);
				home.setVisible(true);
				return true;
			}
		}));

		mStage.addActor(dialog);

	}

	/**
	 * Moves the start menu up into view, draws a new question while the menu covers the board,
	 * then slides it away again and restores input.
	 */
	public void retry() {
		pass_num = 0;
		passNumLabel.setText("" + pass_num);
		updateLevelTime();
		Gdx.input.setInputProcessor(null);
		startDialog.addAction(Actions.sequence(Actions.moveBy(0,
				Settings.HEIGH, 0.5f, Interpolation.sine), new Action() {

			@Override
			public boolean act(float delta) {
				updateQust();
				return true;
			}
		}, Actions.moveBy(0, -Settings.HEIGH, 0.5f, Interpolation.sine),
				new Action() {

					@Override
					public boolean act(float delta) {
						Gdx.input.setInputProcessor(mStage);
						return true;
					}
				}));
	}

	@Override
	public void hide() {
		// Hiding frees everything, so the screen cannot be shown again without show rebuilding the
		// stage.
		dispose();

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		mStage.dispose();
		// potImages holds the background, the timer bar and the menu background, which are not freed
		// by the stage.
		for (int i = 0; i < potImages.size(); i++) {
			potImages.get(i).dispose();
		}
		potImages.clear();

	}

}
